/*
 * Connects TaskActivity's view fields to its layout through ButterKnife and later releases them.
 * bind looks up each id in the source, casts the view to the field's declared type and stores it
 * on the target, then returns an InnerUnbinder holding that target. Calling unbind on it sets the
 * same nine fields back to null. bind has to run before the activity touches any of these fields.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class TaskActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.TaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required and carries the field name as its description, so an id missing from
    // the layout stops binding with an error naming the field rather than leaving that field null.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan'");
    target.tv_duihuan = finder.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'");
    view = finder.findRequiredView(source, R.id.gd_view, "field 'gd_view'");
    target.gd_view = finder.castView(view, R.id.gd_view, "field 'gd_view'");
    view = finder.findRequiredView(source, R.id.ls_view, "field 'ls_view'");
    target.ls_view = finder.castView(view, R.id.ls_view, "field 'ls_view'");
    view = finder.findRequiredView(source, R.id.img_qiandao, "field 'img_qiandao'");
    target.img_qiandao = finder.castView(view, R.id.img_qiandao, "field 'img_qiandao'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own InnerUnbinder
   * subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.TaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is dropped after the first unbind, so a second call fails here
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field that bind assigned, so the activity stops referring to the views once
     * bindings are released.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_duihuan = null;
      target.gd_view = null;
      target.ls_view = null;
      target.img_qiandao = null;
      target.tv_num = null;
      target.tv_jifen = null;
      target.chart = null;
    }
  }
}
