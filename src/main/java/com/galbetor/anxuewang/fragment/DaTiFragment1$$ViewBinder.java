/*
 * Wires the nine view fields of a DaTiFragment1 to views in a layout and later clears them. bind
 * looks up each id in the source, casts the view to the field's type and stores it on the target,
 * then returns an InnerUnbinder holding that target. Calling unbind on that unbinder nulls the
 * same nine fields, and it works once: a second call finds the target already cleared and throws.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class DaTiFragment1$$ViewBinder<T extends DaTiFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the source lacks the id, and castView
    // checks the view against the field's type; the quoted field name appears in that failure.
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    view = finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'");
    target.tv_daan = finder.castView(view, R.id.tv_daan, "field 'tv_daan'");
    view = finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'");
    target.rl_daan = finder.castView(view, R.id.rl_daan, "field 'rl_daan'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'll_my'");
    target.ll_my = finder.castView(view, R.id.ll_my, "field 'll_my'");
    view = finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'");
    target.tv_mydaan = finder.castView(view, R.id.tv_mydaan, "field 'tv_mydaan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragment1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so unbind is one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind sets, so the fragment holds no views after unbinding.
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
    }
  }
}
