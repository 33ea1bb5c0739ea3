/*
 * Attaches the views of a TabListActivity layout to the activity's fields and later detaches them.
 * bind looks up seventeen ids in the given source through the ButterKnife Finder, casts each view
 * to its field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * same target. Calling unbind on that object sets the same fields back to null and drops the
 * target, so each bind can be undone once.
 */
package com.galbetor.anxuewang.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

/**
 * The activity's view fields have default access, so this binder has to stay in the same package.
 * T may be TabListActivity or a subclass of it.
 */
public class TabListActivity$$ViewBinder<T extends TabListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the target, but it is returned only after
    // every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each description string only names the field in the Finder's error when the id is absent
    // from the source or the view has an unexpected type. Every lookup here is required, so a
    // layout that lacks any of these ids makes binding fail.
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");

    target.img_close = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_close, "field 'img_close'"), R.id.img_close, "field 'img_close'");

    target.pull_to_refresh = (PullToRefreshView) finder.castView(finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'"), R.id.pull_to_refresh, "field 'pull_to_refresh'");

    target.xListView = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");

    target.my_listview = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");

    target.my_listview1 = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'"), R.id.my_listview1, "field 'my_listview1'");

    target.tv_shaixuan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan'"), R.id.tv_shaixuan, "field 'tv_shaixuan'");

    target.drawer_layout = (MyDrawerLayout) finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");

    target.scrollView = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");

    target.tv_reset = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'"), R.id.tv_reset, "field 'tv_reset'");

    target.tv_submit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");

    // view_nodata is declared as a plain View, so it is stored without a castView step.
    target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");

    target.tv_nodata = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");

    target.tv_type1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type1, "field 'tv_type1'"), R.id.tv_type1, "field 'tv_type1'");

    target.tv_type2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type2, "field 'tv_type2'"), R.id.tv_type2, "field 'tv_type2'");

    target.et_search = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");

    target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");

    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TabListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means a kept Unbinder no longer holds on to the activity.
      target = null;
    }

    /**
     * This method must clear the same fields that bind sets. A field added to bind but not here
     * would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.img_close = null;
      target.pull_to_refresh = null;
      target.xListView = null;
      target.my_listview = null;
      target.my_listview1 = null;
      target.tv_shaixuan = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.tv_reset = null;
      target.tv_submit = null;
      target.view_nodata = null;
      target.tv_nodata = null;
      target.tv_type1 = null;
      target.tv_type2 = null;
      target.et_search = null;
      target.tv_num = null;
    }
  }
}
