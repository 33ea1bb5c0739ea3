/*
 * Looks up each of the fragment's annotated views in the given source by resource id, stores it in
 * the matching field, and returns an unbinder that later sets those same fields back to null. bind
 * must run before the fragment uses any of these fields. Each lookup is a required one, so an id
 * missing from the layout makes binding fail, and the quoted field name is what that failure
 * reports.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class Tab3Fragment$$ViewBinder<T extends com.galbetor.anxuewang.fragment.Tab3Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is written, so it already holds the target that its
    // unbind will clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    view = finder.findRequiredView(source, R.id.ll_cuoti, "field 'll_cuoti'");
    target.ll_cuoti = finder.castView(view, R.id.ll_cuoti, "field 'll_cuoti'");
    view = finder.findRequiredView(source, R.id.ll_testrecord, "field 'll_testrecord'");
    target.ll_testrecord = finder.castView(view, R.id.ll_testrecord, "field 'll_testrecord'");
    view = finder.findRequiredView(source, R.id.ll_dati, "field 'll_dati'");
    target.ll_dati = finder.castView(view, R.id.ll_dati, "field 'll_dati'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so the found view is stored without the castView
    // step used for the typed fields.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder, which clears extra
   * fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.fragment.Tab3Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind fills, and must be kept in step with bind whenever a
     * bound field is added or removed.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.tv_more = null;
      target.ll_collection = null;
      target.ll_cuoti = null;
      target.ll_testrecord = null;
      target.ll_dati = null;
      target.chart = null;
      target.view_nodata = null;
      target.tv_nodata = null;
    }
  }
}
