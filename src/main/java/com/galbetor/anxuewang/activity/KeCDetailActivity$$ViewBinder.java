/*
 * Connects the fourteen annotated view fields of KeCDetailActivity to the views in a layout and
 * later clears them. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it into target, then returns an InnerUnbinder that holds target. A
 * single unbind call on that object sets the same fields back to null, so the activity can no
 * longer reach those views through them.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class KeCDetailActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.KeCDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; if a required view is missing, an exception leaves
    // bind before the unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In ButterKnife, findRequiredView throws when the id is absent from source; the quoted field
    // name is used in that error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    // castView checks that the found view fits the field's declared type (for example ListView,
    // ScrollView or MyDrawerLayout) and reports the id and field name if it does not.
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'");
    target.my_listview1 = finder.castView(view, R.id.my_listview1, "field 'my_listview1'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
    target.ll_size = finder.castView(view, R.id.ll_size, "field 'll_size'");
    view = finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'");
    target.tv_size1 = finder.castView(view, R.id.tv_size1, "field 'tv_size1'");
    view = finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'");
    target.tv_size2 = finder.castView(view, R.id.tv_size2, "field 'tv_size2'");
    view = finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'");
    target.tv_size3 = finder.castView(view, R.id.tv_size3, "field 'tv_size3'");
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.KeCDetailActivity> implements Unbinder {
    /**
     * Non-null means the bindings are live; unbind() sets it to null to mark them cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.ll_tab = null;
      target.my_listview1 = null;
      target.ll_add = null;
      target.img_search = null;
      target.tv_size = null;
      target.ll_size = null;
      target.tv_size1 = null;
      target.tv_size2 = null;
      target.tv_size3 = null;
    }
  }
}
