/*
 * Binds the seven views that KeCDaTiActivity reads, looking each one up by its layout id in the
 * given source, and returns an unbinder that later clears those same fields. The bind must run
 * before the activity touches any of these views. The unbinder holds the activity until unbind is
 * called and then drops it, so it can be used once.
 */
package com.galbetor.anxuewang.activity;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class KeCDaTiActivity$$ViewBinder<T extends KeCDaTiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so unbind can null the same
    // fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, so a layout missing any of these views stops binding here.
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.vpager_four = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
    target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_num1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
    target.gridview = (GridView) finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.tv_submit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.tv_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KeCDaTiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.tv_num = null;
      target.tv_num1 = null;
      target.gridview = null;
      target.tv_submit = null;
      target.tv_time = null;
    }
  }
}
