/*
 * Binds each view that CuotiHomeActivity needs by resource id through a ButterKnife Finder,
 * casting it to the field's type and storing it in the activity. The returned InnerUnbinder nulls
 * the same fields, so the two lists must stay in step. createUnbinder can be overridden to supply
 * a different unbinder. A second unbind call throws.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class CuotiHomeActivity$$ViewBinder<T extends CuotiHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned after every lookup has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description only names the field in Finder's error message when the id is absent
    // or the cast fails.
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_daynum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_daynum, "field 'tv_daynum'"), R.id.tv_daynum, "field 'tv_daynum'");
    target.tv_1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
    target.tv_2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
    target.tv_all = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    target.ll_1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
    target.ll_2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
    target.ll_3 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind clears its view fields.
   */
  protected static class InnerUnbinder<T extends CuotiHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a repeated call fails instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the activity reference and arms the guard for any later call.
      target = null;
    }

    /**
     * Must null every field that bind assigns, or that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_num = null;
      target.tv_daynum = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.tv_all = null;
      target.ll_1 = null;
      target.ll_2 = null;
      target.ll_3 = null;
    }
  }
}
