/*
 * Fills a LoginActivity's view fields from its layout and later clears them again. bind finds each
 * of ten ids in the source through the Finder, casts each view to the field's widget type and
 * writes it into the activity. It then returns an unbinder that holds the activity. Calling unbind
 * on that object nulls the same ten fields and drops the reference, so it can run only once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

/**
 * T is bounded by LoginActivity so the binder can assign that class's package-private view fields
 * directly.
 */
public class LoginActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required id is absent, the Finder throws, no
    // unbinder is returned, and fields assigned earlier stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the Finder's error message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'");
    target.tv_pass = (TextView) finder.castView(view, R.id.tv_pass, "field 'tv_pass'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = (TextView) finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'");
    target.et_pass = (EditText) finder.castView(view, R.id.et_pass, "field 'et_pass'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
    target.tv_xieyi = (TextView) finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    view = finder.findRequiredView(source, R.id.img_wx, "field 'img_wx'");
    target.img_wx = (ImageView) finder.castView(view, R.id.img_wx, "field 'img_wx'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = (TextView) finder.castView(view, R.id.tv_check, "field 'tv_check'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled right after the first call, a second unbind throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind assigns; a field added only to bind would still
     * hold its view after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_pass = null;
      target.tv_send = null;
      target.tv_login = null;
      target.et_pass = null;
      target.et_phone = null;
      target.tv_xieyi = null;
      target.img_wx = null;
      target.tv_check = null;
    }
  }
}
