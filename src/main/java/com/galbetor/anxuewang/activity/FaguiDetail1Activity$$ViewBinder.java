/*
 * Binds FaguiDetail1Activity's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on the target. It then returns an
 * unbinder that keeps the target. Calling unbind on that unbinder nulls the same seventeen fields.
 * A second call throws, because the target reference is cleared after the first call.
 */
package com.galbetor.anxuewang.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.Mylistview;

public class FaguiDetail1Activity$$ViewBinder<T extends FaguiDetail1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but returned only after every field is set. The quoted field
    // description passed with each id is what Finder uses to name the field when the view is
    // absent or has another type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.my_listview = (ListView) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    // The layout's drawer_layout view must really be a MyDrawerLayout, and my_listview1 and
    // my_listview2 must be Mylistview, or castView fails for that field.
    target.drawer_layout = (MyDrawerLayout) finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
    target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.ll_tab = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'"), R.id.ll_tab, "field 'll_tab'");
    target.my_listview1 = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview1, "field 'my_listview1'"), R.id.my_listview1, "field 'my_listview1'");
    target.ll_add = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_add, "field 'll_add'"), R.id.ll_add, "field 'll_add'");
    target.img_search = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
    target.my_listview2 = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview2, "field 'my_listview2'"), R.id.my_listview2, "field 'my_listview2'");
    target.tv_cencel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cencel, "field 'tv_cencel'"), R.id.tv_cencel, "field 'tv_cencel'");
    target.et_keyword = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_keyword, "field 'et_keyword'"), R.id.et_keyword, "field 'et_keyword'");
    target.tv_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_shang = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shang, "field 'tv_shang'"), R.id.tv_shang, "field 'tv_shang'");
    target.tv_next = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'");
    target.img_top = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_top, "field 'img_top'"), R.id.img_top, "field 'img_top'");
    return unbinder;
  }

  /**
   * Protected and separate from bind so a subclass can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. After that the reference is null and the unbinder is
   * spent.
   */
  protected static class InnerUnbinder<T extends FaguiDetail1Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards a second unbind, which would otherwise null fields on a target this unbinder no
      // longer owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind one-shot and stops the unbinder from keeping the
      // activity reachable.
      target = null;
    }

    /**
     * Nulls the fields in the order bind set them. A subclass can override this to clear more
     * fields and call super.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.drawer_layout = null;
      target.scrollView = null;
      target.ll_tab = null;
      target.my_listview1 = null;
      target.ll_add = null;
      target.img_search = null;
      target.my_listview2 = null;
      target.tv_cencel = null;
      target.et_keyword = null;
      target.tv_time = null;
      target.tv_name = null;
      target.tv_shang = null;
      target.tv_next = null;
      target.img_top = null;
    }
  }
}
