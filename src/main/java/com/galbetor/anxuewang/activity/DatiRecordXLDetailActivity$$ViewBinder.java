/*
 * Connects twelve view fields of DatiRecordXLDetailActivity to views in its layout, and releases
 * them again. bind finds each id in source, casts the view to the field's type and assigns it. It
 * then returns an InnerUnbinder over the same target, whose unbind nulls those same twelve fields.
 * Binding has to finish before the activity reads the fields, and each binding can be released
 * only once.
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

public class DatiRecordXLDetailActivity$$ViewBinder<T extends DatiRecordXLDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the layout lacks an id, and castView fails when the view has a
   * different type. So each field here is either set, or binding stops with an error that names
   * the field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any field is assigned and returned as-is at the end, so the caller can undo
    // exactly this binding.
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
    return unbinder;
  }

  /**
   * A protected hook that a subclass can override to decide which InnerUnbinder bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DatiRecordXLDetailActivity> implements Unbinder {
    /**
     * Doubles as the cleared flag, because it is null after unbind.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws here instead of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the activity only after its fields are nulled leaves the check above ready to
      // catch a repeat call.
      target = null;
    }

    /**
     * Must clear the same twelve fields that bind assigns, or an unlisted view stays reachable
     * after unbinding.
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
