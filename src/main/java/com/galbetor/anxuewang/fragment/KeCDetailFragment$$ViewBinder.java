/*
 * Assigns KeCDetailFragment's five views, one RoundedImageView and four text fields, from the
 * inflated layout and returns an unbinder that later nulls them. Each field is looked up by id,
 * cast to its declared type and stored on the target.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class KeCDetailFragment$$ViewBinder<T extends KeCDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails for an id missing from source, and the quoted field name appears in
    // the error.
    target.img_head = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'img_head'"), R.id.img_head, "field 'img_head'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_zhiwei = finder.castView(finder.findRequiredView(source, R.id.tv_zhiwei, "field 'tv_zhiwei'"), R.id.tv_zhiwei, "field 'tv_zhiwei'");
    target.tv_liangdian = finder.castView(finder.findRequiredView(source, R.id.tv_liangdian, "field 'tv_liangdian'"), R.id.tv_liangdian, "field 'tv_liangdian'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KeCDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is dropped after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.img_head = null;
      target.tv_name = null;
      target.tv_zhiwei = null;
      target.tv_liangdian = null;
      target.tv_content = null;
    }
  }
}
