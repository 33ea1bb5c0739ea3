/*
 * Binds each view field of FaGuiListActivity to the view found under its id in a given source, and
 * returns an Unbinder that later sets all of those fields back to null. bind works through the ids
 * one at a time. For each id, the Finder looks up the view in source and then casts it to the
 * field's type, and the string passed along names the field in any failure report. The unbinder is
 * created before any lookup and returned at the end, so the caller of bind owns the release step
 * and may call unbind only once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

/**
 * The type bound accepts FaGuiListActivity or any subclass, so one binder fills the inherited
 * fields too. The fields must not be private, because the assignments below write to them directly
 * from this class.
 */
public class FaGuiListActivity$$ViewBinder<T extends FaGuiListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds a reference to target from here on. If a required lookup below fails,
    // bind never returns it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats every id as mandatory, so the layout loaded by the activity must
    // contain each of these ids. The third argument only names the field in the failure message.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    // castView converts the found view to the declared type of the field, here PullToRefreshView.
    // A view of an unrelated class under this id makes bind fail instead of leaving a wrongly
    // typed field.
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan'");
    target.tv_shaixuan = finder.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'");
    target.tv_reset = finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_reset1, "field 'tv_reset1'");
    target.tv_reset1 = finder.castView(view, R.id.tv_reset1, "field 'tv_reset1'");
    view = finder.findRequiredView(source, R.id.tv_submit1, "field 'tv_submit1'");
    target.tv_submit1 = finder.castView(view, R.id.tv_submit1, "field 'tv_submit1'");
    // view_nodata is declared as a plain View, so the found view is stored as it is, without
    // castView.
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'");
    target.my_listview1 = finder.castView(view, R.id.my_listview1, "field 'my_listview1'");
    view = finder.findRequiredView(source, R.id.my_listview2, "field 'my_listview2'");
    target.my_listview2 = finder.castView(view, R.id.my_listview2, "field 'my_listview2'");
    view = finder.findRequiredView(source, R.id.rl_s, "field 'rl_s'");
    target.rl_s = finder.castView(view, R.id.rl_s, "field 'rl_s'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_cencel, "field 'tv_cencel'");
    target.tv_cencel = finder.castView(view, R.id.tv_cencel, "field 'tv_cencel'");
    view = finder.findRequiredView(source, R.id.ll_search1, "field 'll_search1'");
    target.ll_search1 = finder.castView(view, R.id.ll_search1, "field 'll_search1'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'et_keyword'");
    target.et_keyword = finder.castView(view, R.id.et_keyword, "field 'et_keyword'");
    view = finder.findRequiredView(source, R.id.tv_isLikeSearch, "field 'tv_isLikeSearch'");
    target.tv_isLikeSearch = finder.castView(view, R.id.tv_isLikeSearch, "field 'tv_isLikeSearch'");
    view = finder.findRequiredView(source, R.id.tv_isLikeSearch1, "field 'tv_isLikeSearch1'");
    target.tv_isLikeSearch1 = finder.castView(view, R.id.tv_isLikeSearch1, "field 'tv_isLikeSearch1'");
    view = finder.findRequiredView(source, R.id.tv_searchType, "field 'tv_searchType'");
    target.tv_searchType = finder.castView(view, R.id.tv_searchType, "field 'tv_searchType'");
    view = finder.findRequiredView(source, R.id.tv_fagui, "field 'tv_fagui'");
    target.tv_fagui = finder.castView(view, R.id.tv_fagui, "field 'tv_fagui'");
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'");
    target.my_gridview = finder.castView(view, R.id.my_gridview, "field 'my_gridview'");
    view = finder.findRequiredView(source, R.id.my_gridview1, "field 'my_gridview1'");
    target.my_gridview1 = finder.castView(view, R.id.my_gridview1, "field 'my_gridview1'");
    view = finder.findRequiredView(source, R.id.my_gridview2, "field 'my_gridview2'");
    target.my_gridview2 = finder.castView(view, R.id.my_gridview2, "field 'my_gridview2'");
    view = finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'");
    target.tv_stime = finder.castView(view, R.id.tv_stime, "field 'tv_stime'");
    view = finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'");
    target.tv_etime = finder.castView(view, R.id.tv_etime, "field 'tv_etime'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The id here is hs_listview while the field is hs_view. The message uses the field name, so a
    // missing-view error mentions hs_view rather than the id.
    view = finder.findRequiredView(source, R.id.hs_listview, "field 'hs_view'");
    target.hs_view = finder.castView(view, R.id.hs_listview, "field 'hs_view'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.tv_titletype, "field 'tv_titletype'");
    target.tv_titletype = finder.castView(view, R.id.tv_titletype, "field 'tv_titletype'");
    // Every field is set by this point. The returned object is the only handle that can clear them
    // again.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
   * subtype that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind runs and then drops it, so each instance clears its activity at
   * most once.
   */
  protected static class InnerUnbinder<T extends FaGuiListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes. Null means the bindings have already been
     * released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing goes through the overridable unbind(T), so subclasses can null extra fields.
      // After that the target is forgotten, so this object no longer keeps the activity reachable.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields, in the same order, that bind assigned. A field added to bind needs a
     * matching line here, or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.xListView = null;
      target.tv_shaixuan = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.tv_reset = null;
      target.tv_submit = null;
      target.tv_reset1 = null;
      target.tv_submit1 = null;
      target.view_nodata = null;
      target.tv_nodata = null;
      target.ll_type = null;
      target.my_listview1 = null;
      target.my_listview2 = null;
      target.rl_s = null;
      target.tv_type = null;
      target.tv_cencel = null;
      target.ll_search1 = null;
      target.ll_search = null;
      target.tv_num = null;
      target.et_keyword = null;
      target.tv_isLikeSearch = null;
      target.tv_isLikeSearch1 = null;
      target.tv_searchType = null;
      target.tv_fagui = null;
      target.my_gridview = null;
      target.my_gridview1 = null;
      target.my_gridview2 = null;
      target.tv_stime = null;
      target.tv_etime = null;
      target.ll_back = null;
      target.tv_title = null;
      target.hs_view = null;
      target.ll_view = null;
      target.tv_titletype = null;
    }
  }
}
