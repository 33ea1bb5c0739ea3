/*
 * Connects the activity's eight view fields to views looked up by id in the source, casting each
 * one to the field's declared type. It returns an unbinder that later sets those same fields back
 * to null. bind fills all the fields in one pass, and the finder raises an error if a required
 * view is missing. The InnerUnbinder keeps the target only until its first unbind call, and any
 * second call throws.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class PPT1_Activity$$ViewBinder<T extends PPT1_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass that
    // clears additional fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string passed to findRequiredView is what appears in the error when the id
    // is absent; castView's return type is inferred from the field being assigned.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.seekbar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"), R.id.seekbar, "field 'seekbar'");
    target.tv_page = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'"), R.id.tv_page, "field 'tv_page'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.tv_back = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'"), R.id.tv_back, "field 'tv_back'");
    target.ll_refesh = finder.castView(finder.findRequiredView(source, R.id.ll_refesh, "field 'll_refesh'"), R.id.ll_refesh, "field 'll_refesh'");
    target.tv_reset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'"), R.id.tv_reset, "field 'tv_reset'");
    target.img_close = finder.castView(finder.findRequiredView(source, R.id.img_close, "field 'img_close'"), R.id.img_close, "field 'img_close'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target field also acts as the already-unbound flag: it is non-null until unbind clears it.
   */
  protected static class InnerUnbinder<T extends PPT1_Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the eight fields that bind set, so the activity stops referencing its views.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.seekbar = null;
      target.tv_page = null;
      target.ll_bottom = null;
      target.tv_back = null;
      target.ll_refesh = null;
      target.tv_reset = null;
      target.img_close = null;
    }
  }
}
