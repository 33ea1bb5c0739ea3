/*
 * Connects a DaTiFragment's view fields to the views of its inflated layout, and later clears
 * them. bind looks up fourteen ids as required views, casts each to its field's declared type and
 * assigns it straight to the target, which works because those fields have no access modifier and
 * this class shares their package. It returns an unbinder that holds the target until unbind is
 * called once; unbind then nulls the same fields and drops the target.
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

public class DaTiFragment$$ViewBinder<T extends DaTiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The quoted field name goes into the error raised when the id is absent from the source, so a
    // layout lacking this id fails at bind time instead of leaving a null field.
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_jiexi = finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_daan = finder.castView(finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'"), R.id.tv_daan, "field 'tv_daan'");
    target.rl_daan = finder.castView(finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'"), R.id.rl_daan, "field 'rl_daan'");
    target.tv_check = finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'");
    target.ll_my = finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
    target.tv_mydaan = finder.castView(finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'"), R.id.tv_mydaan, "field 'tv_mydaan'");
    target.ll_ziti = finder.castView(finder.findRequiredView(source, R.id.ll_ziti, "field 'll_ziti'"), R.id.ll_ziti, "field 'll_ziti'");
    target.ll_size = finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
    target.tv_size1 = finder.castView(finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'"), R.id.tv_size1, "field 'tv_size1'");
    target.tv_size2 = finder.castView(finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'"), R.id.tv_size2, "field 'tv_size2'");
    target.tv_size3 = finder.castView(finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'"), R.id.tv_size3, "field 'tv_size3'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target reference is dropped after the first unbind, a second call throws
      // rather than clearing fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Has to null exactly the fields bind sets, so that the fragment holds no views once its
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
