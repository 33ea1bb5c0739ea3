/*
 * Binds the four LinearLayout fields of a TopActivity from its layout and returns an InnerUnbinder
 * that nulls them again. Each view is found with findRequiredView, which throws for a missing id,
 * and is type-checked with castView before it is stored on the target.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class TopActivity$$ViewBinder<T extends TopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.ll_qiye, "field 'll_qiye'");
    target.ll_qiye = (LinearLayout) finder.castView(view, R.id.ll_qiye, "field 'll_qiye'");
    view = finder.findRequiredView(source, R.id.ll_dati, "field 'll_dati'");
    target.ll_dati = (LinearLayout) finder.castView(view, R.id.ll_dati, "field 'll_dati'");
    view = finder.findRequiredView(source, R.id.ll_daydati, "field 'll_daydati'");
    target.ll_daydati = (LinearLayout) finder.castView(view, R.id.ll_daydati, "field 'll_daydati'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first call set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same four fields that bind set.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.ll_qiye = null;
      target.ll_dati = null;
      target.ll_daydati = null;
    }
  }
}
