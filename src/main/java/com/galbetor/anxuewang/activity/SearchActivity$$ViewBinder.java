/*
 * Binds SearchActivity's seven view fields (the two grids, the cancel text, the search box, the
 * clear and history rows and the recommendation label) to views in the given source by id, and
 * returns an unbinder that nulls those same fields. Each lookup is required and cast to the
 * field's declared type, so the layout must hold every id with a matching view class.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mygridview;

public class SearchActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target from the start; bind returns
    // it only after all seven fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'");
    target.my_gridview = finder.<Mygridview>castView(view, R.id.my_gridview, "field 'my_gridview'");
    view = finder.findRequiredView(source, R.id.my_gridview1, "field 'my_gridview1'");
    target.my_gridview1 = finder.<Mygridview>castView(view, R.id.my_gridview1, "field 'my_gridview1'");
    view = finder.findRequiredView(source, R.id.tv_cencel, "field 'tv_cencel'");
    target.tv_cencel = finder.<TextView>castView(view, R.id.tv_cencel, "field 'tv_cencel'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.<EditText>castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'll_clear'");
    target.ll_clear = finder.<LinearLayout>castView(view, R.id.ll_clear, "field 'll_clear'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.<LinearLayout>castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'tv_tuijian'");
    target.tv_tuijian = finder.<TextView>castView(view, R.id.tv_tuijian, "field 'tv_tuijian'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields bind sets; a field left out here would keep its view reachable
     * after unbind.
     */
    protected void unbind(T target) {
      target.my_gridview = null;
      target.my_gridview1 = null;
      target.tv_cencel = null;
      target.et_search = null;
      target.ll_clear = null;
      target.ll_history = null;
      target.tv_tuijian = null;
    }
  }
}
