/*
 * Wires the fourteen record-screen view fields of a FuqiRecordActivity to views found in the given
 * source, and hands back an unbinder that later clears those same fields. For each id, bind asks
 * the Finder for a required view and casts it to the field's declared type. The activity must not
 * touch these fields before bind has run, or after unbind has run. The returned unbinder may be
 * used only once.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.PullToRefreshView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class FuqiRecordActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.FuqiRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups but is only returned once all fourteen fields are
    // set, so a failed lookup leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Butter Knife's findRequiredView throws when the id is absent from the source, naming the
    // field in the message; castView then converts the view to the field's type.
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // No castView here because view_nodata is declared as a plain View, so the found view is
    // assigned as is.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.tv_nodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.tv_money1 = finder.castView(finder.findRequiredView(source, R.id.tv_money1, "field 'tv_money1'"), R.id.tv_money1, "field 'tv_money1'");
    target.tv_tab1 = finder.castView(finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'"), R.id.tv_tab1, "field 'tv_tab1'");
    target.tv_tab2 = finder.castView(finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'"), R.id.tv_tab2, "field 'tv_tab2'");
    target.tv_tab3 = finder.castView(finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3'"), R.id.tv_tab3, "field 'tv_tab3'");
    target.tv_tabline1 = finder.castView(finder.findRequiredView(source, R.id.tv_tabline1, "field 'tv_tabline1'"), R.id.tv_tabline1, "field 'tv_tabline1'");
    target.tv_tabline2 = finder.castView(finder.findRequiredView(source, R.id.tv_tabline2, "field 'tv_tabline2'"), R.id.tv_tabline2, "field 'tv_tabline2'");
    target.tv_tabline3 = finder.castView(finder.findRequiredView(source, R.id.tv_tabline3, "field 'tv_tabline3'"), R.id.tv_tabline3, "field 'tv_tabline3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, so clearing always targets the instance passed to bind.
   */
  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.FuqiRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, so views are not kept reachable after unbind;
     * the method is protected so a subclass can clear more.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.tv_nodata = null;
      target.tv_money = null;
      target.tv_money1 = null;
      target.tv_tab1 = null;
      target.tv_tab2 = null;
      target.tv_tab3 = null;
      target.tv_tabline1 = null;
      target.tv_tabline2 = null;
      target.tv_tabline3 = null;
    }
  }
}
