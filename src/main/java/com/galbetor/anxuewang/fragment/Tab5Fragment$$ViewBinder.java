/*
 * Connects the 24 view fields of a Tab5Fragment to the views in an inflated layout, and gives back
 * an object that clears them again. bind finds each view by its resource id in source, casts it to
 * the field's declared type and stores it on the target. It then returns an InnerUnbinder that
 * holds the same target. Calling unbind() once sets every one of those fields back to null. A
 * second call throws instead of running again.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by Tab5Fragment so this code can assign the fragment's package-private fields
 * directly, which only works while both classes share this package.
 */
public class Tab5Fragment$$ViewBinder<T extends Tab5Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures target before any lookup runs, so unbind later clears exactly the
    // fragment instance that was bound here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the field's type; the quoted text names the field in that error. Every
    // following line repeats this pattern, so a layout lacking any one of these ids makes the
    // whole bind fail.
    target.ll_xingqu = finder.castView(finder.findRequiredView(source, R.id.ll_xingqu, "field 'll_xingqu'"), R.id.ll_xingqu, "field 'll_xingqu'");
    target.ll_qiye = finder.castView(finder.findRequiredView(source, R.id.ll_qiye, "field 'll_qiye'"), R.id.ll_qiye, "field 'll_qiye'");
    target.ll_edit = finder.castView(finder.findRequiredView(source, R.id.ll_edit, "field 'll_edit'"), R.id.ll_edit, "field 'll_edit'");
    target.ll_about = finder.castView(finder.findRequiredView(source, R.id.ll_about, "field 'll_about'"), R.id.ll_about, "field 'll_about'");
    target.ll_wenti = finder.castView(finder.findRequiredView(source, R.id.ll_wenti, "field 'll_wenti'"), R.id.ll_wenti, "field 'll_wenti'");
    target.ll_setting = finder.castView(finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'"), R.id.ll_setting, "field 'll_setting'");
    target.img_new = finder.castView(finder.findRequiredView(source, R.id.img_new, "field 'img_new'"), R.id.img_new, "field 'img_new'");
    target.ll_fback = finder.castView(finder.findRequiredView(source, R.id.ll_fback, "field 'll_fback'"), R.id.ll_fback, "field 'll_fback'");
    target.img_head = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'img_head'"), R.id.img_head, "field 'img_head'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_point = finder.castView(finder.findRequiredView(source, R.id.tv_point, "field 'tv_point'"), R.id.tv_point, "field 'tv_point'");
    target.tv_classNum = finder.castView(finder.findRequiredView(source, R.id.tv_classNum, "field 'tv_classNum'"), R.id.tv_classNum, "field 'tv_classNum'");
    target.tv_todayPoint = finder.castView(finder.findRequiredView(source, R.id.tv_todayPoint, "field 'tv_todayPoint'"), R.id.tv_todayPoint, "field 'tv_todayPoint'");
    target.ll_jifen = finder.castView(finder.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen'"), R.id.ll_jifen, "field 'll_jifen'");
    target.ll_jifen1 = finder.castView(finder.findRequiredView(source, R.id.ll_jifen1, "field 'll_jifen1'"), R.id.ll_jifen1, "field 'll_jifen1'");
    target.ll_kecheng = finder.castView(finder.findRequiredView(source, R.id.ll_kecheng, "field 'll_kecheng'"), R.id.ll_kecheng, "field 'll_kecheng'");
    target.tv_bumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'"), R.id.tv_bumen, "field 'tv_bumen'");
    target.ll_lianxi = finder.castView(finder.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi'"), R.id.ll_lianxi, "field 'll_lianxi'");
    target.ll_renzheng = finder.castView(finder.findRequiredView(source, R.id.ll_renzheng, "field 'll_renzheng'"), R.id.ll_renzheng, "field 'll_renzheng'");
    target.tv_yirenzheng = finder.castView(finder.findRequiredView(source, R.id.tv_yirenzheng, "field 'tv_yirenzheng'"), R.id.tv_yirenzheng, "field 'tv_yirenzheng'");
    target.tv_gangwei = finder.castView(finder.findRequiredView(source, R.id.tv_gangwei, "field 'tv_gangwei'"), R.id.tv_gangwei, "field 'tv_gangwei'");
    target.tv_tishi = finder.castView(finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'"), R.id.tv_tishi, "field 'tv_tishi'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
   * subclass without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Tab5Fragment> implements Unbinder {
    /**
     * A null value marks this unbinder as already used; unbind() checks it before doing anything.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This makes unbinding single-use. The first call clears the fields, and any later call
      // fails here instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared first, and only then is the reference dropped. After that the
      // unbinder no longer keeps the fragment reachable.
      unbind(target);
      target = null;
    }

    /**
     * This list must mirror the assignments in bind. A field bound there but missing here would
     * keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.ll_xingqu = null;
      target.ll_qiye = null;
      target.ll_edit = null;
      target.ll_about = null;
      target.ll_wenti = null;
      target.ll_setting = null;
      target.img_new = null;
      target.ll_fback = null;
      target.img_head = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_num = null;
      target.tv_point = null;
      target.tv_classNum = null;
      target.tv_todayPoint = null;
      target.ll_jifen = null;
      target.ll_jifen1 = null;
      target.ll_kecheng = null;
      target.tv_bumen = null;
      target.ll_lianxi = null;
      target.ll_renzheng = null;
      target.tv_yirenzheng = null;
      target.tv_gangwei = null;
      target.tv_tishi = null;
    }
  }
}
