/*
 * Connects QiYeActivity's view fields to the views in its layout and later detaches them. bind
 * looks up each of ten ids in source, casts the found view to the field's type and assigns it to
 * the target. It then returns an InnerUnbinder holding that target, and calling unbind on it nulls
 * the same ten fields. bind has to run before the activity touches any of those fields.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class QiYeActivity$$ViewBinder<T extends QiYeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it can be returned once every field is
    // set. A failing lookup throws out of bind and leaves the target partly bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id, so each id bound here must
    // exist in the layout. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.ll_statu, "field 'll_statu'");
    target.ll_statu = finder.castView(view, R.id.ll_statu, "field 'll_statu'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    view = finder.findRequiredView(source, R.id.tv_qiye, "field 'tv_qiye'");
    target.tv_qiye = finder.castView(view, R.id.tv_qiye, "field 'tv_qiye'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.ll_statu2, "field 'll_statu2'");
    target.ll_statu2 = finder.castView(view, R.id.ll_statu2, "field 'll_statu2'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QiYeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the one-shot guard cannot be bypassed. The first call clears the
     * fields and drops target, and a second call finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity stops holding views after unbinding.
     * Being protected, it lets a subclass add further cleanup.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.et_code = null;
      target.tv_submit = null;
      target.ll_statu = null;
      target.ll_code = null;
      target.tv_qiye = null;
      target.tv_bumen = null;
      target.ll_statu2 = null;
      target.tv_tishi = null;
    }
  }
}
