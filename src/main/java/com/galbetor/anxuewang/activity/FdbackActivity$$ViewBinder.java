/*
 * Binds the feedback screen's back row, title, submit button and content field to the activity by
 * resource id. It returns an unbinder that nulls the same four fields on its first unbind; a
 * second call throws because the unbinder drops its target after clearing.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class FdbackActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.FdbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Every lookup is required, so the layout must contain all four ids, and each view must match
    // its field's declared type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.FdbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the fields assigned in bind so no view reference outlives unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_submit = null;
      target.et_content = null;
    }
  }
}
