/*
 * Binds the eight view fields of a TestRecordListActivity from its layout and clears them again
 * later. bind looks each view up by resource id with findRequiredView, which throws if the id is
 * missing from the layout. It casts the view to the field's type, stores it on the target and
 * returns an InnerUnbinder that holds the target. Calling unbind on that unbinder nulls the same
 * fields, so bind has to run before the activity reads any of them.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

public class TestRecordListActivity$$ViewBinder<T extends TestRecordListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = (PullToRefreshView) finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = (Mylistview) finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    // view_nodata is declared as a plain View, so the found view is assigned directly without a
    // castView check.
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    return unbinder;
  }

  /**
   * Protected, so a binder subclass can override it to return its own InnerUnbinder subtype that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only between bind and unbind; after unbind it holds null, which marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends TestRecordListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the first call nulls it
      // after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each field that bind assigned, so the activity's views can be released once it is
     * unbound.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_clear = null;
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.ll_tab = null;
      target.view_nodata = null;
      target.tv_nodata = null;
    }
  }
}
