/*
 * Connects the view fields of LoginHomeActivity to their views and clears them again. bind finds
 * eight views by id in the source, casts each into its field on the target, and returns an
 * InnerUnbinder. Its unbind nulls the same eight fields and forgets the target, throwing if called
 * a second time.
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

public class LoginHomeActivity$$ViewBinder<T extends LoginHomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'");
    target.tv_pass = finder.castView(view, R.id.tv_pass, "field 'tv_pass'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    // img_wx is looked up by R.id.tv_login, the same id its @BindView uses, and castView casts it
    // to LinearLayout. The quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'img_wx'");
    target.img_wx = finder.castView(view, R.id.tv_login, "field 'img_wx'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'");
    target.et_pass = finder.castView(view, R.id.et_pass, "field 'et_pass'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind set, img_wx included, so no view reference stays on the
     * activity after unbind.
     */
    protected void unbind(T target) {
      target.tv_pass = null;
      target.tv_send = null;
      target.img_wx = null;
      target.et_pass = null;
      target.et_phone = null;
      target.tv_xieyi = null;
      target.tv_phone = null;
      target.tv_check = null;
    }
  }
}
