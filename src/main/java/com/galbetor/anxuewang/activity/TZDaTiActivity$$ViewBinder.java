/*
 * Looks up each view of the quiz screen by resource id, casts it to the declared type of the
 * matching field, and stores it in that field of the target activity. It then returns an unbinder
 * that sets those same fields back to null. bind needs the activity's layout already in place,
 * because each lookup is required and fails, naming the field, if the view is absent. The unbinder
 * holds the target until unbind is called once, and a second call throws.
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
import com.galbetor.anxuewang.view.CountDownView;
import com.galbetor.anxuewang.view.Mylistview;

/**
 * Typed to TZDaTiActivity or a subclass, so each assignment writes a package-visible field of that
 * activity directly.
 */
public class TZDaTiActivity$$ViewBinder<T extends TZDaTiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable hook and is created before any lookup, but it is
    // returned only if every lookup below succeeds.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then casts it to the field's type. The quoted text names the
    // field in the error raised when the view is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'");
    target.tv_num1 = finder.castView(view, R.id.tv_num1, "field 'tv_num1'");
    view = finder.findRequiredView(source, R.id.countDown, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.countDown, "field 'countDown'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'");
    target.ll_bg1 = finder.castView(view, R.id.ll_bg1, "field 'll_bg1'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    // The view with id tv_daan is stored in the field tv_testtitle, so any text set on
    // tv_testtitle lands in that view.
    view = finder.findRequiredView(source, R.id.tv_daan, "field 'tv_testtitle'");
    target.tv_testtitle = finder.castView(view, R.id.tv_daan, "field 'tv_testtitle'");
    // In the same way, the id rl_testti fills the field rl_tetitle.
    view = finder.findRequiredView(source, R.id.rl_testti, "field 'rl_tetitle'");
    target.rl_tetitle = finder.castView(view, R.id.rl_testti, "field 'rl_tetitle'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'll_my'");
    target.ll_my = finder.castView(view, R.id.ll_my, "field 'll_my'");
    view = finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'");
    target.tv_mydaan = finder.castView(view, R.id.tv_mydaan, "field 'tv_mydaan'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'");
    target.tv_nums = finder.castView(view, R.id.tv_nums, "field 'tv_nums'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_numlx, "field 'tv_numlx'");
    target.tv_numlx = finder.castView(view, R.id.tv_numlx, "field 'tv_numlx'");
    view = finder.findRequiredView(source, R.id.ll_numlx, "field 'll_numlx'");
    target.ll_numlx = finder.castView(view, R.id.ll_numlx, "field 'll_numlx'");
    view = finder.findRequiredView(source, R.id.ll_numlx1, "field 'll_numlx1'");
    target.ll_numlx1 = finder.castView(view, R.id.ll_numlx1, "field 'll_numlx1'");
    view = finder.findRequiredView(source, R.id.tv_lianxu1, "field 'tv_lianxu1'");
    target.tv_lianxu1 = finder.castView(view, R.id.tv_lianxu1, "field 'tv_lianxu1'");
    view = finder.findRequiredView(source, R.id.tv_lianxu2, "field 'tv_lianxu2'");
    target.tv_lianxu2 = finder.castView(view, R.id.tv_lianxu2, "field 'tv_lianxu2'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.ll_ziti, "field 'll_ziti'");
    target.ll_ziti = finder.castView(view, R.id.ll_ziti, "field 'll_ziti'");
    view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
    target.ll_size = finder.castView(view, R.id.ll_size, "field 'll_size'");
    view = finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'");
    target.tv_size1 = finder.castView(view, R.id.tv_size1, "field 'tv_size1'");
    view = finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'");
    target.tv_size2 = finder.castView(view, R.id.tv_size2, "field 'tv_size2'");
    view = finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'");
    target.tv_size3 = finder.castView(view, R.id.tv_size3, "field 'tv_size3'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    return viewBinding;
  }

  /**
   * Hook that supplies the unbinder for a target; by default it wraps the target in an
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind, then drops its reference so the activity is
   * no longer held afterward.
   */
  protected static class InnerUnbinder<T extends TZDaTiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call fails instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same thirty fields that bind assigned, in the same order, so the activity keeps
     * no view references after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_num = null;
      target.tv_num1 = null;
      target.countDown = null;
      target.ll_bg = null;
      target.ll_bg1 = null;
      target.tv_type = null;
      target.tv_jiexi = null;
      target.tv_testtitle = null;
      target.rl_tetitle = null;
      target.tv_check = null;
      target.ll_my = null;
      target.tv_mydaan = null;
      target.my_listview = null;
      target.tv_nums = null;
      target.tv_jifen = null;
      target.tv_more = null;
      target.tv_share = null;
      target.tv_numlx = null;
      target.ll_numlx = null;
      target.ll_numlx1 = null;
      target.tv_lianxu1 = null;
      target.tv_lianxu2 = null;
      target.img_content = null;
      target.ll_ziti = null;
      target.ll_size = null;
      target.tv_size1 = null;
      target.tv_size2 = null;
      target.tv_size3 = null;
      target.tv_time = null;
    }
  }
}
