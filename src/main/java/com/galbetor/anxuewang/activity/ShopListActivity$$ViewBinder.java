/*
 * Fills the eleven view fields of a ShopListActivity from the given source: each required view is
 * looked up by resource id and cast to the field's type. The returned InnerUnbinder nulls the same
 * eleven fields on unbind. The field my_listview is bound from the id my_gridview, so renaming
 * either side means keeping the description string and the unbind list in step.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Field name and resource id differ here; the description string names the field, and that is
    // the text reported if the id is missing.
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_gridview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // No cast is needed because view_nodata is declared as a plain View.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'");
    target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3'");
    target.tv_tab3 = finder.castView(view, R.id.tv_tab3, "field 'tv_tab3'");
    view = finder.findRequiredView(source, R.id.tv_tab4, "field 'tv_tab4'");
    target.tv_tab4 = finder.castView(view, R.id.tv_tab4, "field 'tv_tab4'");
    view = finder.findRequiredView(source, R.id.tv_tab5, "field 'tv_tab5'");
    target.tv_tab5 = finder.castView(view, R.id.tv_tab5, "field 'tv_tab5'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass with extra
   * fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopListActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; throwing keeps a second call from passing
      // unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.view_nodata = null;
      target.tv_nodata = null;
      target.tv_tab1 = null;
      target.tv_tab2 = null;
      target.tv_tab3 = null;
      target.tv_tab4 = null;
      target.tv_tab5 = null;
    }
  }
}
