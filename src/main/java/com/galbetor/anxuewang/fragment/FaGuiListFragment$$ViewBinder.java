/*
 * Fills the fragment's view fields from a layout and clears them again. bind finds each layout id
 * under the given source, casts the view to the field's declared type and assigns it, then returns
 * an unbinder that holds the same target. Calling unbind on that object nulls every field bind
 * assigned and drops its own reference to the fragment. The two must run in order: bind once, then
 * unbind once.
 */
package com.galbetor.anxuewang.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

/**
 * Generic over the fragment type so that a subclass of FaGuiListFragment can reuse these bindings.
 * Each field it assigns must be visible from this package, because the fields are written directly
 * rather than through setters.
 */
public class FaGuiListFragment$$ViewBinder<T extends FaGuiListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is absent, the lookup throws
    // and this unbinder is never handed back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line below has the same shape: findRequiredView resolves the id under source, castView
    // turns the result into the field's type, and the quoted label names the field in any failure
    // message.
    target.pull_to_refresh = finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
    target.tv_shaixuan = finder.castView(finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan'"), R.id.tv_shaixuan, "field 'tv_shaixuan'");
    target.drawer_layout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.tv_reset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'"), R.id.tv_reset, "field 'tv_reset'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.tv_reset1 = finder.castView(finder.findRequiredView(source, R.id.tv_reset1, "field 'tv_reset1'"), R.id.tv_reset1, "field 'tv_reset1'");
    target.tv_submit1 = finder.castView(finder.findRequiredView(source, R.id.tv_submit1, "field 'tv_submit1'"), R.id.tv_submit1, "field 'tv_submit1'");
    // No cast is needed here because view_nodata is declared as a plain View.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.tv_nodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    target.ll_type = finder.castView(finder.findRequiredView(source, R.id.ll_type, "field 'll_type'"), R.id.ll_type, "field 'll_type'");
    target.my_listview1 = finder.castView(finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'"), R.id.my_listview1, "field 'my_listview1'");
    target.my_listview2 = finder.castView(finder.findRequiredView(source, R.id.my_listview2, "field 'my_listview2'"), R.id.my_listview2, "field 'my_listview2'");
    target.rl_s = finder.castView(finder.findRequiredView(source, R.id.rl_s, "field 'rl_s'"), R.id.rl_s, "field 'rl_s'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_cencel = finder.castView(finder.findRequiredView(source, R.id.tv_cencel, "field 'tv_cencel'"), R.id.tv_cencel, "field 'tv_cencel'");
    target.ll_search1 = finder.castView(finder.findRequiredView(source, R.id.ll_search1, "field 'll_search1'"), R.id.ll_search1, "field 'll_search1'");
    target.ll_search = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.et_keyword = finder.castView(finder.findRequiredView(source, R.id.et_keyword, "field 'et_keyword'"), R.id.et_keyword, "field 'et_keyword'");
    target.tv_isLikeSearch = finder.castView(finder.findRequiredView(source, R.id.tv_isLikeSearch, "field 'tv_isLikeSearch'"), R.id.tv_isLikeSearch, "field 'tv_isLikeSearch'");
    target.tv_isLikeSearch1 = finder.castView(finder.findRequiredView(source, R.id.tv_isLikeSearch1, "field 'tv_isLikeSearch1'"), R.id.tv_isLikeSearch1, "field 'tv_isLikeSearch1'");
    target.tv_searchType = finder.castView(finder.findRequiredView(source, R.id.tv_searchType, "field 'tv_searchType'"), R.id.tv_searchType, "field 'tv_searchType'");
    target.tv_fagui = finder.castView(finder.findRequiredView(source, R.id.tv_fagui, "field 'tv_fagui'"), R.id.tv_fagui, "field 'tv_fagui'");
    target.my_gridview = finder.castView(finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'"), R.id.my_gridview, "field 'my_gridview'");
    target.my_gridview1 = finder.castView(finder.findRequiredView(source, R.id.my_gridview1, "field 'my_gridview1'"), R.id.my_gridview1, "field 'my_gridview1'");
    target.my_gridview2 = finder.castView(finder.findRequiredView(source, R.id.my_gridview2, "field 'my_gridview2'"), R.id.my_gridview2, "field 'my_gridview2'");
    target.tv_stime = finder.castView(finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'"), R.id.tv_stime, "field 'tv_stime'");
    target.tv_etime = finder.castView(finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'"), R.id.tv_etime, "field 'tv_etime'");
    target.my_gridview4 = finder.castView(finder.findRequiredView(source, R.id.my_gridview4, "field 'my_gridview4'"), R.id.my_gridview4, "field 'my_gridview4'");
    // The returned unbinder is the caller's only handle for releasing these 31 view references.
    return unbinder;
  }

  /**
   * Kept separate and protected so that a subclass binder can return its own InnerUnbinder
   * subtype, which clears any extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FaGuiListFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails with an exception instead of writing to a fragment this object no
      // longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields, in the same order, that bind assigned, so the fragment stops
     * referring to views from the released layout. It can be overridden by subclasses that bind
     * more fields.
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
      target.my_gridview4 = null;
    }
  }
}
