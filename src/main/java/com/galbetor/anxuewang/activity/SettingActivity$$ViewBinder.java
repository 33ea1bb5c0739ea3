/*
 * Looks up each required view of a SettingActivity in the given source by its resource id, casts
 * it to the field's type and stores it in the matching field. It then returns an InnerUnbinder
 * that later sets the same six fields back to null. The bind and unbind lists must stay in step: a
 * field added to only one of them is either never set or keeps holding its view.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so a layout lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tv_huancun'");
    target.tv_huancun = finder.castView(view, R.id.tv_huancun, "field 'tv_huancun'");
    view = finder.findRequiredView(source, R.id.ll_sev, "field 'll_sev'");
    target.ll_sev = finder.castView(view, R.id.ll_sev, "field 'll_sev'");
    view = finder.findRequiredView(source, R.id.ll_yinsi, "field 'll_yinsi'");
    target.ll_yinsi = finder.castView(view, R.id.ll_yinsi, "field 'll_yinsi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the already-unbound flag, so a second unbind call throws
      // instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_out = null;
      target.tv_huancun = null;
      target.ll_sev = null;
      target.ll_yinsi = null;
    }
  }
}
