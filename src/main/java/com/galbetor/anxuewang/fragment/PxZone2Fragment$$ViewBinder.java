/*
 * Connects the view fields of PxZone2Fragment to the views of a layout and later clears them. bind
 * looks up each of the eleven ids in source through the Finder, casts the view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the target; calling
 * unbind on it nulls the same eleven fields and drops the target, so a second call throws.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

public class PxZone2Fragment$$ViewBinder<T extends PxZone2Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target; createUnbinder is
    // protected, which lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is missing from source or
    // the view cannot be cast.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.tv_wrong, "field 'tv_wrong'");
    target.tv_wrong = finder.castView(view, R.id.tv_wrong, "field 'tv_wrong'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    view = finder.findRequiredView(source, R.id.ll_cuoti, "field 'll_cuoti'");
    target.ll_cuoti = finder.castView(view, R.id.ll_cuoti, "field 'll_cuoti'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = finder.castView(view, R.id.img_bg, "field 'img_bg'");
    return unbinder;
  }

  /**
   * Hook that bind calls once per bind to build the object it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PxZone2Fragment> implements Unbinder {
    /**
     * Set until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind from running against a target that has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets, so that the fragment keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.tv_nodata = null;
      target.tv_record = null;
      target.tv_collect = null;
      target.tv_wrong = null;
      target.ll_collection = null;
      target.ll_cuoti = null;
      target.tv_more = null;
      target.ll_record = null;
      target.img_bg = null;
    }
  }
}
