/*
 * Binds twelve views of DatiRecordDetailActivity's layout into its fields by resource ID and
 * returns an unbinder that sets those same twelve fields back to null. bind finds each required
 * view in source and casts it to the field's declared type before assigning it, so a missing ID or
 * a wrong view class fails during bind rather than later in the activity. The unbinder holds the
 * activity reference only until unbind runs once.
 */
package com.galbetor.anxuewang.activity;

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

public class DatiRecordDetailActivity$$ViewBinder<T extends DatiRecordDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The field is named my_listview, but its view is cast to Mygridview to match the field's type
    // in the activity.
    target.my_listview = (Mygridview) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.ll_bg1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'"), R.id.ll_bg1, "field 'll_bg1'");
    target.img_jubao1 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_jubao1, "field 'img_jubao1'"), R.id.img_jubao1, "field 'img_jubao1'");
    target.sportview = (SportProgressView) finder.castView(finder.findRequiredView(source, R.id.sportview, "field 'sportview'"), R.id.sportview, "field 'sportview'");
    target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_totleNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_totleNum, "field 'tv_totleNum'"), R.id.tv_totleNum, "field 'tv_totleNum'");
    target.rl_layout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'"), R.id.rl_layout, "field 'rl_layout'");
    target.tv_content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_share = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'"), R.id.tv_share, "field 'tv_share'");
    target.tv_jiexi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DatiRecordDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list every field assigned in bind; any field left out here keeps its view
     * reference after unbinding.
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
    }
  }
}
