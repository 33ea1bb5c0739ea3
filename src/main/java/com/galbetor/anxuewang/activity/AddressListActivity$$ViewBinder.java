/*
 * Binds eight view fields of the address list screen to views found by resource id, and returns an
 * unbinder that later sets those same fields back to null. bind looks up each view in source,
 * casts it into the target's field and then returns the InnerUnbinder made for that target; that
 * unbinder may be used once only.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class AddressListActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.AddressListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass with
    // extra clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up the required view by id and then casts it to the field's declared type;
    // the quoted text names the field in any failure message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_addname, "field 'tv_addname'");
    target.tv_addname = finder.castView(view, R.id.tv_addname, "field 'tv_addname'");
    view = finder.findRequiredView(source, R.id.tv_addphone, "field 'tv_addphone'");
    target.tv_addphone = finder.castView(view, R.id.tv_addphone, "field 'tv_addphone'");
    view = finder.findRequiredView(source, R.id.tv_addcontent, "field 'tv_addcontent'");
    target.tv_addcontent = finder.castView(view, R.id.tv_addcontent, "field 'tv_addcontent'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs, so the views can be released on request.
   */
  protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.AddressListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after the first unbind, so a
      // second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, so the activity no longer holds those
     * views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_clear = null;
      target.xListView = null;
      target.tv_addname = null;
      target.tv_addphone = null;
      target.tv_addcontent = null;
      target.ll_address = null;
    }
  }
}
