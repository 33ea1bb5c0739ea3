/*
 * Looks up each of the seven views that Tab4Fragment uses by resource id in the given source and
 * assigns it, cast to the field's type, to the matching field. It then returns an unbinder that
 * later sets those same seven fields back to null. Each lookup is a required one, so a layout
 * missing any of these ids fails during bind and not later.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class Tab4Fragment$$ViewBinder<T extends Tab4Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made through the overridable createUnbinder, so a subclass can supply its own InnerUnbinder
    // that still holds this target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.img_cursor, "field 'img_cursor'");
    target.img_cursor = finder.castView(view, R.id.img_cursor, "field 'img_cursor'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.hs_listview, "field 'hs_listview'");
    target.hs_listview = finder.castView(view, R.id.hs_listview, "field 'hs_listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Tab4Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears the fields at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.vpager_four = null;
      target.img_cursor = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.pull_to_refresh = null;
      target.hs_listview = null;
    }
  }
}
