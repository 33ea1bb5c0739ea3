/*
 * Binds the detail screen's back row and twelve text views onto the activity's fields by resource
 * id, and returns an unbinder that later clears them. bind looks up each view through the Finder,
 * casts it to the field's type and assigns it. The unbinder holds the activity until its first
 * unbind call, then nulls the same thirteen fields and drops its reference.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class FaGuiDetailActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.FaGuiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Every lookup below is required, so the layout must contain all thirteen ids; the cast then
    // checks each found view against the declared type of its field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_study = finder.castView(finder.findRequiredView(source, R.id.tv_study, "field 'tv_study'"), R.id.tv_study, "field 'tv_study'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_zhangjie = finder.castView(finder.findRequiredView(source, R.id.tv_zhangjie, "field 'tv_zhangjie'"), R.id.tv_zhangjie, "field 'tv_zhangjie'");
    target.tv_zhangjietype = finder.castView(finder.findRequiredView(source, R.id.tv_zhangjietype, "field 'tv_zhangjietype'"), R.id.tv_zhangjietype, "field 'tv_zhangjietype'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_cengji = finder.castView(finder.findRequiredView(source, R.id.tv_cengji, "field 'tv_cengji'"), R.id.tv_cengji, "field 'tv_cengji'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_stime = finder.castView(finder.findRequiredView(source, R.id.tv_stime, "field 'tv_stime'"), R.id.tv_stime, "field 'tv_stime'");
    target.tv_etime = finder.castView(finder.findRequiredView(source, R.id.tv_etime, "field 'tv_etime'"), R.id.tv_etime, "field 'tv_etime'");
    target.tv_pdf = finder.castView(finder.findRequiredView(source, R.id.tv_pdf, "field 'tv_pdf'"), R.id.tv_pdf, "field 'tv_pdf'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass return a different InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.FaGuiDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second unbind call reaches this check and
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must reset exactly the fields bind assigned so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_study = null;
      target.tv_title = null;
      target.tv_zhangjie = null;
      target.tv_zhangjietype = null;
      target.tv_number = null;
      target.tv_type = null;
      target.tv_cengji = null;
      target.tv_bumen = null;
      target.tv_stime = null;
      target.tv_etime = null;
      target.tv_pdf = null;
      target.tv_status = null;
    }
  }
}
