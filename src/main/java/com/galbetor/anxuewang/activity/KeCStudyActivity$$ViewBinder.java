/*
 * Fills the activity's view fields from its layout. bind looks up each required view by resource
 * ID in source, casts it to the field's type and stores it on the target, then returns an
 * InnerUnbinder holding that target. Calling unbind on the returned object nulls the same fields
 * and drops the target, so a second call throws. The fields assigned in bind and cleared in unbind
 * must stay the same set. The target's fields must be non-private for these direct assignments.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.Videoview;

public class KeCStudyActivity$$ViewBinder<T extends KeCStudyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder hook, so a
    // subclass can return its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the ID is absent from
    // source, so every view listed here must exist in the layout. castView likewise fails when the
    // found view is not of the declared type.
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = (Mylistview) finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'");
    target.videoPlayer = (Videoview) finder.castView(view, R.id.videoPlayer, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.rl_topview, "field 'rl_topview'");
    target.rl_topview = (RelativeLayout) finder.castView(view, R.id.rl_topview, "field 'rl_topview'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = (SeekBar) finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'");
    target.tv_page = (TextView) finder.castView(view, R.id.tv_page, "field 'tv_page'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.tv_quanping, "field 'tv_quanping'");
    target.tv_quanping = (TextView) finder.castView(view, R.id.tv_quanping, "field 'tv_quanping'");
    view = finder.findRequiredView(source, R.id.ll_refesh, "field 'll_refesh'");
    target.ll_refesh = (RelativeLayout) finder.castView(view, R.id.ll_refesh, "field 'll_refesh'");
    view = finder.findRequiredView(source, R.id.tv_refesh, "field 'tv_refesh'");
    target.tv_refesh = (TextView) finder.castView(view, R.id.tv_refesh, "field 'tv_refesh'");
    view = finder.findRequiredView(source, R.id.tv_refesh1, "field 'tv_refesh1'");
    target.tv_refesh1 = (TextView) finder.castView(view, R.id.tv_refesh1, "field 'tv_refesh1'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_next = (TextView) finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
    target.img_close = (ImageView) finder.castView(view, R.id.img_close, "field 'img_close'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'll_two'");
    target.ll_two = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'll_two'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'");
    target.tv_reset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    view = finder.findRequiredView(source, R.id.ll_two1, "field 'll_two1'");
    target.ll_two1 = (RelativeLayout) finder.castView(view, R.id.ll_two1, "field 'll_two1'");
    view = finder.findRequiredView(source, R.id.tv_finsih, "field 'tv_finsih'");
    target.tv_finsih = (TextView) finder.castView(view, R.id.tv_finsih, "field 'tv_finsih'");
    view = finder.findRequiredView(source, R.id.tv_finsih11, "field 'tv_finsih11'");
    target.tv_finsih11 = (TextView) finder.castView(view, R.id.tv_finsih11, "field 'tv_finsih11'");
    return unbinder;
  }

  /**
   * Hook that bind calls first; overriding it is how a subclass swaps in a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. A null target doubles as the flag that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends KeCStudyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled lets the activity be collected, and it
      // arms the check above.
      target = null;
    }

    /**
     * Overridable step that nulls each view field set in bind, so the activity no longer
     * references its views after unbinding.
     */
    protected void unbind(T target) {
      target.my_listview = null;
      target.videoPlayer = null;
      target.rl_topview = null;
      target.framelayout = null;
      target.tv_name = null;
      target.viewPager = null;
      target.seekbar = null;
      target.tv_page = null;
      target.ll_bottom = null;
      target.tv_back = null;
      target.tv_quanping = null;
      target.ll_refesh = null;
      target.tv_refesh = null;
      target.tv_refesh1 = null;
      target.tv_next = null;
      target.img_close = null;
      target.ll_two = null;
      target.tv_reset = null;
      target.ll_two1 = null;
      target.tv_finsih = null;
      target.tv_finsih11 = null;
    }
  }
}
