/*
 * Binds ImageLoadActivity's single image field to the view with id img_logo in the source, and
 * returns an unbinder that nulls it. A second unbind throws IllegalStateException, because the
 * first one clears target.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ImageLoadActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.ImageLoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Butter Knife's findRequiredView throws if img_logo is absent, and castView converts the view
    // to ImageView.
    target.img_logo = finder.castView(finder.findRequiredView(source, R.id.img_logo, "field 'img_logo'"), R.id.img_logo, "field 'img_logo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.ImageLoadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_logo = null;
    }
  }
}
