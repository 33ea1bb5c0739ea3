/*
 * Connects each view field of a DaTiFragmentnew to the view with the matching id in its inflated
 * layout, and returns an Unbinder that later nulls those same fields. bind looks up and casts
 * every view first; the returned InnerUnbinder then holds the fragment until its single unbind
 * call clears the fields and drops the reference.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class DaTiFragmentnew$$ViewBinder<T extends DaTiFragmentnew> implements ViewBinder<T> {
  /**
   * Each line looks up an id under source, casts the view to the field's type and assigns it; the
   * description string names the field in the error raised when the view is missing or has the
   * wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any view is assigned and is returned once all fourteen fields
    // are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.my_listview = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.tv_content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_jiexi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_daan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'"), R.id.tv_daan, "field 'tv_daan'");
    target.rl_daan = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'"), R.id.rl_daan, "field 'rl_daan'");
    target.tv_check = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'");
    target.ll_my = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
    target.tv_mydaan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'"), R.id.tv_mydaan, "field 'tv_mydaan'");
    target.ll_ziti = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_ziti, "field 'll_ziti'"), R.id.ll_ziti, "field 'll_ziti'");
    target.ll_size = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
    target.tv_size1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'"), R.id.tv_size1, "field 'tv_size1'");
    target.tv_size2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'"), R.id.tv_size2, "field 'tv_size2'");
    target.tv_size3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'"), R.id.tv_size3, "field 'tv_size3'");
    return unbinder;
  }

  /**
   * Hook that a subclass can override to return its own unbinder; here it just wraps target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound fragment so that its view fields can be cleared later; one instance serves one
   * unbind.
   */
  protected static class InnerUnbinder<T extends DaTiFragmentnew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and releases the fragment.
      target = null;
    }

    /**
     * Clears the same fourteen fields that bind set, so the fragment stops holding views once its
     * layout is gone.
     */
    protected void unbind(T target) {
      target.my_listview = null;
      target.tv_content = null;
      target.tv_type = null;
      target.tv_jiexi = null;
      target.tv_daan = null;
      target.rl_daan = null;
      target.tv_check = null;
      target.ll_my = null;
      target.tv_mydaan = null;
      target.ll_ziti = null;
      target.ll_size = null;
      target.tv_size1 = null;
      target.tv_size2 = null;
      target.tv_size3 = null;
    }
  }
}
