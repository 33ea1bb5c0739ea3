/*
 * Looks up the eight views TTDTActivity needs by resource id, casts each one to its field's type
 * and stores it on the activity. It then returns an unbinder that later nulls exactly those
 * fields.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class TTDTActivity$$ViewBinder<T extends TTDTActivity> implements ViewBinder<T> {
  /**
   * Each id goes through findRequiredView and then castView. A missing id or a view of the wrong
   * type fails here, and the quoted string names the field in that failure. The unbinder is
   * created first, so it holds the target before any field is set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_daydati, "field 'll_daydati'");
    target.ll_daydati = finder.castView(view, R.id.ll_daydati, "field 'll_daydati'");
    view = finder.findRequiredView(source, R.id.ll_tzdati, "field 'll_tzdati'");
    target.ll_tzdati = finder.castView(view, R.id.ll_tzdati, "field 'll_tzdati'");
    view = finder.findRequiredView(source, R.id.ll_xldati, "field 'll_xldati'");
    target.ll_xldati = finder.castView(view, R.id.ll_xldati, "field 'll_xldati'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen'");
    target.ll_jifen = finder.castView(view, R.id.ll_jifen, "field 'll_jifen'");
    view = finder.findRequiredView(source, R.id.tv_datirecord, "field 'tv_datirecord'");
    target.tv_datirecord = finder.castView(view, R.id.tv_datirecord, "field 'tv_datirecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind runs. A non-null target is what marks the bindings as
   * still active.
   */
  protected static class InnerUnbinder<T extends TTDTActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding happen once. The first call clears the fields and drops
     * target, so a second call throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that resets every field that bind assigned, so the activity no longer
     * refers to its views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.ll_daydati = null;
      target.ll_tzdati = null;
      target.ll_xldati = null;
      target.tv_jifen = null;
      target.ll_jifen = null;
      target.tv_datirecord = null;
    }
  }
}
