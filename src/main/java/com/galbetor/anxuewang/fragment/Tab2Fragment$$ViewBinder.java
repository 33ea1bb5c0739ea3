/*
 * Connects the list, grid, search row and banner fields of the category fragment to views found by
 * id in its layout. bind looks up each id as a required view, casts it and assigns it. It then
 * returns an unbinder holding the fragment. unbind sets those four fields to null and drops the
 * fragment, so a second call throws.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.youth.banner.Banner;

public class Tab2Fragment$$ViewBinder<T extends Tab2Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Only the target is stored here. The lookups below do the actual work.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time if the layout has no view with this id.
    target.ls_view = (ListView) finder.castView(finder.findRequiredView(source, R.id.ls_view, "field 'ls_view'"), R.id.ls_view, "field 'ls_view'");
    target.gd_view = (GridView) finder.castView(finder.findRequiredView(source, R.id.gd_view, "field 'gd_view'"), R.id.gd_view, "field 'gd_view'");
    target.ll_search = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
    target.banner = (Banner) finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Tab2Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes the unbinder single-use. target becomes null right after the first
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear more fields, while the final unbind keeps the guard.
     */
    protected void unbind(T target) {
      target.ls_view = null;
      target.gd_view = null;
      target.ll_search = null;
      target.banner = null;
    }
  }
}
