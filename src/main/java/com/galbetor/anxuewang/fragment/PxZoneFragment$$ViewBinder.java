/*
 * Connects the six view fields of the tab fragment to views found by id in its layout, and clears
 * them again on unbind. bind looks up each id as a required view and casts it to the field's type.
 * It then returns an unbinder that holds the fragment. Calling unbind sets the same six fields to
 * null and drops the fragment reference, so the unbinder works only once.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class PxZoneFragment$$ViewBinder<T extends PxZoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first. It only keeps the target, so creating it before the lookups
    // has no effect on them.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time when the id is absent from the layout, instead of
    // leaving the field null.
    target.frg_view = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.frg_view, "field 'frg_view'"), R.id.frg_view, "field 'frg_view'");
    target.img_cursor = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_cursor, "field 'img_cursor'"), R.id.img_cursor, "field 'img_cursor'");
    target.tv_one = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.img_bg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'"), R.id.img_bg, "field 'img_bg'");
    target.sc_bg = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.sc_bg, "field 'sc_bg'"), R.id.sc_bg, "field 'sc_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PxZoneFragment> implements Unbinder {
    /**
     * Set to null after the first unbind. This null is the marker the guard below checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because target was cleared the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can clear extra fields. The public unbind stays final and keeps the
     * single-use guard.
     */
    protected void unbind(T target) {
      target.frg_view = null;
      target.img_cursor = null;
      target.tv_one = null;
      target.tv_two = null;
      target.img_bg = null;
      target.sc_bg = null;
    }
  }
}
