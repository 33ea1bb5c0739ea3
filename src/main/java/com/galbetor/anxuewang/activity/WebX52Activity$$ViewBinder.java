/*
 * Connects the view fields of a WebX52Activity to the views in its layout and later clears them
 * again. bind looks up each view by resource ID in the given source, casts it to the field's type
 * and assigns it, then returns an InnerUnbinder holding the target. Calling unbind on that object
 * sets the same fields back to null, so the fields are only valid between the two calls.
 */
package com.galbetor.anxuewang.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class WebX52Activity$$ViewBinder<T extends WebX52Activity> implements ViewBinder<T> {

  /**
   * Each lookup is required: findRequiredView throws an exception naming the field from its quoted
   * description when the ID is absent from source. A missing layout view therefore stops binding
   * partway through.
   */
  @Override public Unbinder bind(final Finder finder, final T target,
      final Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The webview field is filled from the layout view with ID wb_bridge, not from an ID matching
    // the field's name.
    target.webview = (WebView) finder.castView(finder.findRequiredView(source, R.id.wb_bridge, "field 'webview'"), R.id.wb_bridge, "field 'webview'");
    target.img_search = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
    target.img_right = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_right, "field 'img_right'"), R.id.img_right, "field 'img_right'");
    target.rl_click = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_click, "field 'rl_click'"), R.id.rl_click, "field 'rl_click'");
    target.tv_center = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
    target.tv_wx = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'"), R.id.tv_wx, "field 'tv_wx'");
    target.tv_wxpyq = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.tv_wxpyq, "field 'tv_wxpyq'"), R.id.tv_wxpyq, "field 'tv_wxpyq'");
    target.ll_size = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
    target.tv_size1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size1, "field 'tv_size1'"), R.id.tv_size1, "field 'tv_size1'");
    target.tv_size2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size2, "field 'tv_size2'"), R.id.tv_size2, "field 'tv_size2'");
    target.tv_size3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_size3, "field 'tv_size3'"), R.id.tv_size3, "field 'tv_size3'");
    return innerUnbinder;
  }

  /**
   * This is a separate protected method so that a subclass can supply its own InnerUnbinder
   * subclass, for example one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebX52Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each Unbinder clears its
      // bindings exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the thirteen fields that bind assigns; a field added to bind must also be set
     * to null here.
     */
    protected void unbind(final T target) {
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
