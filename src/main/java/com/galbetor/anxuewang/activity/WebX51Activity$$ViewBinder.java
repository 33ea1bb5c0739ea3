/*
 * Assigns each view field of a WebX51Activity from the view hierarchy by id, and clears those
 * fields on unbind. bind looks up every id as a required view, casts it to the field's type,
 * stores it on the target and returns an InnerUnbinder holding that target. The unbinder nulls the
 * same eight fields once; a second call throws because its own target reference was cleared.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class WebX51Activity$$ViewBinder<T extends WebX51Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup fails if the id is absent, and the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The webview field is bound to the wb_bridge id, so the field and the id do not share a name.
    view = finder.findRequiredView(source, R.id.wb_bridge, "field 'webview'");
    target.webview = finder.castView(view, R.id.wb_bridge, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.rl_click, "field 'rl_click'");
    target.rl_click = finder.castView(view, R.id.rl_click, "field 'rl_click'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_wxpyq, "field 'tv_wxpyq'");
    target.tv_wxpyq = finder.castView(view, R.id.tv_wxpyq, "field 'tv_wxpyq'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebX51Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, because the target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.webview = null;
      target.tv_clear = null;
      target.rl_click = null;
      target.tv_center = null;
      target.tv_wx = null;
      target.tv_wxpyq = null;
    }
  }
}
