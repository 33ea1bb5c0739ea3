/*
 * Fills the eight view fields of a DaTiJIexiActivity by looking each one up by its resource id in
 * the given source and casting it to the field's type. bind() hands back an unbinder that later
 * sets those same fields to null. The unbinder can be used only once.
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

public class DaTiJIexiActivity$$ViewBinder<T extends DaTiJIexiActivity> implements ViewBinder<T> {

  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent, so a
   * layout missing any of these eight views fails here rather than later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.vpager_four = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.tv_jiucuo = finder.castView(finder.findRequiredView(source, R.id.tv_jiucuo, "field 'tv_jiucuo'"), R.id.tv_jiucuo, "field 'tv_jiucuo'");
    target.ll_time = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.tv_collection = finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return their own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DaTiJIexiActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind(), so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
        target.ll_back = null;
        target.vpager_four = null;
        target.tv_num = null;
        target.tv_num1 = null;
        target.gridview = null;
        target.tv_jiucuo = null;
        target.ll_time = null;
        target.tv_collection = null;
    }
  }
}
