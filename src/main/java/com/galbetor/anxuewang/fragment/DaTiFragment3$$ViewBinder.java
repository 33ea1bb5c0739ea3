/*
 * Binds nine views from the fragment_dati layout into a DaTiFragment3 and returns an Unbinder that
 * clears those same fields again. bind looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's declared type and assigns it straight into the fragment's
 * package-visible field. Every lookup is required, so a layout without one of these ids fails the
 * whole bind. The returned InnerUnbinder keeps the fragment until unbind is called, and it can be
 * called only once.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class DaTiFragment3$$ViewBinder<T extends DaTiFragment3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it is returned only when all nine views were
    // found. Because createUnbinder is protected, a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id using the quoted field description. castView then
    // converts the view to the type of the field it is assigned to.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DaTiFragment3> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null below makes a second unbind call throw here instead of clearing an
      // already released fragment. It also drops this unbinder's reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the fields assigned in bind. A field bound there but left out here
     * would keep its view after unbinding.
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
