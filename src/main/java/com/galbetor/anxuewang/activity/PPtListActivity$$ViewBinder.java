/*
 * Binds nine views from the inflated layout into the package-visible fields of a PPtListActivity,
 * and returns an unbinder that later clears them. bind looks up each view by id through the Finder
 * and casts it to the field's declared type. createUnbinder supplies the InnerUnbinder that holds
 * the target until unbind is called. Unbinding sets every bound field back to null and works only
 * once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.mob.tools.gui.ScrollableListView;

public class PPtListActivity$$ViewBinder<T extends PPtListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so that it wraps the same target whose fields are
    // being filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id using the description string, and castView checks that
    // the found view matches the field's type, so a layout change surfaces here rather than as a
    // later null field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    // The list is bound as a ScrollableListView, which must match both the layout's element and
    // the activity's field type.
    target.xListView = (ScrollableListView) finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tv_study'");
    target.tv_study = (TextView) finder.castView(view, R.id.tv_study, "field 'tv_study'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish'");
    target.img_finish = (ImageView) finder.castView(view, R.id.img_finish, "field 'img_finish'");
    view = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tv_shengyu'");
    target.tv_shengyu = (TextView) finder.castView(view, R.id.tv_shengyu, "field 'tv_shengyu'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
    target.tv_finish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own InnerUnbinder subclass, for example one
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a reference to the activity from bind until unbind, and drops it afterwards.
   */
  protected static class InnerUnbinder<T extends PPtListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // This is cleared only after the fields are nulled, which keeps the guard above accurate for
      // any later call.
      target = null;
    }

    /**
     * Nulls exactly the nine fields that bind set, so any use of those views after unbinding fails
     * with a null reference.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_clear = null;
      target.xListView = null;
      target.tv_study = null;
      target.tv_time = null;
      target.img_finish = null;
      target.tv_shengyu = null;
      target.tv_finish = null;
    }
  }
}
