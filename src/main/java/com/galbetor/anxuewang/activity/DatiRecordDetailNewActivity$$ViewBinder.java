/*
 * Connects DatiRecordDetailNewActivity's twenty-one view fields to views in its layout, and later
 * releases them. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it to target. It then returns an InnerUnbinder that holds the same
 * target, and calling unbind on it sets every one of those fields back to null. bind must finish
 * before the activity touches any of these fields, and each binding can be released only once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

public class DatiRecordDetailNewActivity$$ViewBinder<T extends DatiRecordDetailNewActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls finds and then casts. findRequiredView fails if the layout has no view with
   * that id, and castView fails if the view is not of the field's type. A layout change that drops
   * or retypes one of these ids therefore stops binding with an error instead of leaving a null
   * field. The quoted string only names the field in those failure messages.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first, so it is already tied to target, and it is returned unchanged
    // once every field below is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = (Mygridview) finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'");
    target.ll_bg1 = (LinearLayout) finder.castView(view, R.id.ll_bg1, "field 'll_bg1'");
    view = finder.findRequiredView(source, R.id.img_jubao1, "field 'img_jubao1'");
    target.img_jubao1 = (ImageView) finder.castView(view, R.id.img_jubao1, "field 'img_jubao1'");
    view = finder.findRequiredView(source, R.id.sportview, "field 'sportview'");
    target.sportview = (SportProgressView) finder.castView(view, R.id.sportview, "field 'sportview'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_totleNum, "field 'tv_totleNum'");
    target.tv_totleNum = (TextView) finder.castView(view, R.id.tv_totleNum, "field 'tv_totleNum'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = (RelativeLayout) finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = (TextView) finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = (TextView) finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history'");
    target.tv_history = (TextView) finder.castView(view, R.id.tv_history, "field 'tv_history'");
    view = finder.findRequiredView(source, R.id.tv_titlenum, "field 'tv_titlenum'");
    target.tv_titlenum = (TextView) finder.castView(view, R.id.tv_titlenum, "field 'tv_titlenum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_totlestore, "field 'tv_totlestore'");
    target.tv_totlestore = (TextView) finder.castView(view, R.id.tv_totlestore, "field 'tv_totlestore'");
    view = finder.findRequiredView(source, R.id.ll_jibai, "field 'll_jibai'");
    target.ll_jibai = (LinearLayout) finder.castView(view, R.id.ll_jibai, "field 'll_jibai'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    return unbinder;
  }

  /**
   * Kept separate and protected so that a subclass can override it and choose which InnerUnbinder
   * bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DatiRecordDetailNewActivity> implements Unbinder {
    /**
     * Becomes null once unbind has run, and that null is what marks these bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, instead of clearing fields on
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared arms the check above and stops this
      // object from keeping the activity reachable.
      target = null;
    }

    /**
     * Must null the same fields that bind assigns. A field that is bound but not cleared here
     * keeps its view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.ll_bg1 = null;
      target.img_jubao1 = null;
      target.sportview = null;
      target.tv_num = null;
      target.tv_totleNum = null;
      target.rl_layout = null;
      target.tv_content = null;
      target.tv_share = null;
      target.tv_jiexi = null;
      target.tv_history = null;
      target.tv_titlenum = null;
      target.tv_time = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.tv_totlestore = null;
      target.ll_jibai = null;
      target.tv_tip = null;
    }
  }
}
