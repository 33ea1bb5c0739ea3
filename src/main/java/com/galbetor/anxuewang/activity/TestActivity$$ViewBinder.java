/*
 * Binds the five views TestActivity uses, namely the back row, the pager, the cursor image and the
 * two tab labels, to its fields through ButterKnife, and returns an InnerUnbinder that nulls the
 * same fields. bind must finish before TestActivity.initView runs, since that method reads
 * img_cursor, tv_one and tv_two.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class TestActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so an id absent from the source stops binding with an error naming
    // the field instead of leaving it null.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.img_cursor, "field 'img_cursor'");
    target.img_cursor = finder.castView(view, R.id.img_cursor, "field 'img_cursor'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.TestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // One unbind per binding: the second call throws because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the five fields bind assigned.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.img_cursor = null;
      target.tv_one = null;
      target.tv_two = null;
    }
  }
}
