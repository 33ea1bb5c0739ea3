/*
 * Binds CuoTiActivity's back button, title, clear button, XListView1 and empty-data view by id and
 * returns an unbinder that nulls them again. Four fields go through castView to their declared
 * types; view_nodata is a plain View and is assigned uncast. InnerUnbinder holds the target until
 * its single unbind.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.XListView1;

public class CuoTiActivity$$ViewBinder<T extends CuoTiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
    // The field's type is View, so the found view is stored without a cast.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CuoTiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind sets, keeping both lists in step.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_clear = null;
      target.xListView = null;
      target.view_nodata = null;
    }
  }
}
