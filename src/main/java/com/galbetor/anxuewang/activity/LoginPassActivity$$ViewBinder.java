/*
 * Butter Knife binder for LoginPassActivity: bind looks up each required view by id in the source
 * and casts it into the matching package-visible field of the target, and the returned unbinder
 * sets those fields back to null. A view missing from the layout makes findRequiredView fail
 * during binding.
 */
package com.galbetor.anxuewang.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class LoginPassActivity$$ViewBinder<T extends LoginPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the fields are set so it holds the same target;
    // createUnbinder is protected so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_login = finder.castView(finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'");
    target.et_pass = finder.castView(finder.findRequiredView(source, R.id.et_pass, "field 'et_pass'"), R.id.et_pass, "field 'et_pass'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginPassActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder can be used once; a second call finds target null and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference frees the activity and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_login = null;
      target.et_pass = null;
      target.et_phone = null;
    }
  }
}
