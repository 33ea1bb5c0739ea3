/*
 * Binds the views of the in-app web page screen into the fields of a WebX5Activity, and later
 * clears them. bind looks up each required view by its ID in the source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that keeps the target until
 * unbind sets the same thirteen fields back to null.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

// Generated code from Butter Knife. Do not modify!
public class WebX5Activity$$ViewBinder<T extends WebX5Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // throws an error that quotes the field description, so bind never returns and the caller gets
    // no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The layout ID wb_bridge is stored in the field named webview. The quoted string only appears
    // in error messages, so it names the field rather than the ID.
    view = finder.findRequiredView(source, R.id.wb_bridge, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.wb_bridge, "field 'webview'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = (ImageView) finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
    target.img_right = (ImageView) finder.castView(view, R.id.img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.rl_click, "field 'rl_click'");
    target.rl_click = (RelativeLayout) finder.castView(view, R.id.rl_click, "field 'rl_click'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = (TextView) finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = (LinearLayout) finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_wxpyq, "field 'tv_wxpyq'");
    target.tv_wxpyq = (LinearLayout) finder.castView(view, R.id.tv_wxpyq, "field 'tv_wxpyq'");
    view = finder.findRequiredView(source, R.id.ll_size, "field 'll_size'");
    target.ll_size = (LinearLayout) finder.castView(view, R.id.ll_size, "field 'll_size'");
    view = finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'");
    target.tv_size1 = (TextView) finder.castView(view, R.id.tv_size1, "field 'tv_size1'");
    view = finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'");
    target.tv_size2 = (TextView) finder.castView(view, R.id.tv_size2, "field 'tv_size2'");
    view = finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'");
    target.tv_size3 = (TextView) finder.castView(view, R.id.tv_size3, "field 'tv_size3'");
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass of the activity can return its own unbinder that
   * also clears that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebX5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails here because the first call set target to null. Resetting the field
      // afterwards is what limits unbinding to a single call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind filled back to null, so the activity stops holding its views.
     * When a view is added to or removed from bind, this list must change with it.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.webview = null;
      target.img_search = null;
      target.img_right = null;
      target.rl_click = null;
      target.tv_center = null;
      target.tv_wx = null;
      target.tv_wxpyq = null;
      target.ll_size = null;
      target.tv_size1 = null;
      target.tv_size2 = null;
      target.tv_size3 = null;
    }
  }
}
