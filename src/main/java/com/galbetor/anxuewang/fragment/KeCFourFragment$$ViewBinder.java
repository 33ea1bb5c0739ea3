/*
 * Connects the fragment's five view fields (the list, the resize-aware root layout, the send row,
 * the send button and the input box) to the inflated layout and clears them on unbind. bind finds
 * each required id, casts the view to the field's type and stores it. The returned unbinder keeps
 * the fragment until unbind nulls all five fields and drops its reference, after which a second
 * unbind throws IllegalStateException.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.CheckSoftInputLayout;
import com.galbetor.anxuewang.view.XListView;

public class KeCFourFragment$$ViewBinder<T extends KeCFourFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = (XListView) finder.castView(view, R.id.my_listview, "field 'my_listview'");
    // Every lookup is required: a layout missing any of these ids makes the bind fail, so the
    // layout given to this fragment must contain all five.
    view = finder.findRequiredView(source, R.id.mRootLayout, "field 'mRootLayout'");
    target.mRootLayout = (CheckSoftInputLayout) finder.castView(view, R.id.mRootLayout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'll_send'");
    target.ll_send = (LinearLayout) finder.castView(view, R.id.ll_send, "field 'll_send'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KeCFourFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null every field that bind sets, so the fragment keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.my_listview = null;
      target.mRootLayout = null;
      target.ll_send = null;
      target.tv_send = null;
      target.et_content = null;
    }
  }
}
