/*
 * Connects DaTiQyActivity's eight view fields to views found by resource id in the given source,
 * casting each one to its field type. It returns an unbinder that clears those same fields. bind
 * must run before any code uses the fields, and unbind may be called only once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class DaTiQyActivity$$ViewBinder<T extends DaTiQyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end; createUnbinder is the hook a subclass
    // can override to clear extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws if the id is absent from the layout, putting the
    // quoted field description in the message, so a missing view fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'");
    target.tv_num1 = finder.castView(view, R.id.tv_num1, "field 'tv_num1'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DaTiQyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity keeps no references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.tv_num = null;
      target.tv_num1 = null;
      target.gridview = null;
      target.tv_submit = null;
      target.tv_time = null;
      target.tv_title = null;
    }
  }
}
