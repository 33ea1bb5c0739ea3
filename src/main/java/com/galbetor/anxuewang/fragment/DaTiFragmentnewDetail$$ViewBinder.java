/*
 * Assigns the ten views of DaTiFragmentnewDetail from an inflated layout and returns an unbinder
 * that later sets those same fields to null. bind looks up each id through the Finder, casts the
 * view to the field's declared type and stores it on the target. The returned InnerUnbinder holds
 * the target until unbind is called once, and then drops it. The field list in bind and the one in
 * InnerUnbinder.unbind must stay in step, so a view added to one must also be added to the other.
 */
package com.galbetor.anxuewang.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class DaTiFragmentnewDetail$$ViewBinder<T extends DaTiFragmentnewDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and the quoted field name appears
    // in that error; castView then converts the found view to the field's type.
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_jiexi = finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_daan = finder.castView(finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'"), R.id.tv_daan, "field 'tv_daan'");
    target.rl_daan = finder.castView(finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'"), R.id.rl_daan, "field 'rl_daan'");
    target.tv_check = finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'");
    target.ll_my = finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
    target.tv_mydaan = finder.castView(finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'"), R.id.tv_mydaan, "field 'tv_mydaan'");
    target.img_select = finder.castView(finder.findRequiredView(source, R.id.img_select, "field 'img_select'"), R.id.img_select, "field 'img_select'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass whose unbind(T) also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragmentnewDetail> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already dropped and throws here, so the fields are not
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as spent.
      this.target = null;
    }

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
      target.img_select = null;
    }
  }
}
