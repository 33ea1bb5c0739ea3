/*
 * Binds QiYeApplyActivity's nine view fields from its layout and clears them again. bind finds
 * each id in source, casts the view to the field type, assigns it, and returns an InnerUnbinder
 * that remembers the target. That unbinder's unbind nulls those nine fields and can run only once.
 * Unlike QiYeActivity's binder, this one has no tv_tishi.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class QiYeApplyActivity$$ViewBinder<T extends QiYeApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, so every id bound here must be present in the
    // bound layout.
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
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QiYeApplyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second unbind throw instead of passing silently.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields bind assigned, in the same order.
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
    }
  }
}
