/*
 * Looks up each view that CuoTiDetailActivity needs by its resource id through a ButterKnife
 * Finder, casts it to the field's type and stores it in the matching activity field. The returned
 * InnerUnbinder later sets those same fields back to null, so bind and unbind(T) must list the
 * same fields. createUnbinder is the overridable hook that picks which unbinder is returned. The
 * unbinder keeps the activity reference until unbind runs, and a second unbind call throws.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class CuoTiDetailActivity$$ViewBinder<T extends CuoTiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description only names the field in Finder's error message. An absent id or a
    // view of the wrong class makes the whole bind fail.
    target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.img_search = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
    target.tv_jiucuo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_jiucuo, "field 'tv_jiucuo'"), R.id.tv_jiucuo, "field 'tv_jiucuo'");
    target.tv_content = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_collection = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");
    target.tv_jiexi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_daan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'"), R.id.tv_daan, "field 'tv_daan'");
    // The view under my_listview must be a Mylistview in the layout, or castView fails here.
    target.my_listview = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.rl_daan = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'"), R.id.rl_daan, "field 'rl_daan'");
    target.tv_check = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'");
    target.ll_my = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
    target.tv_mydaan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'"), R.id.tv_mydaan, "field 'tv_mydaan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity so that unbind can clear its view fields later.
   */
  protected static class InnerUnbinder<T extends CuoTiDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one. A field added there must also be nulled here,
     * or it outlives the unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.img_search = null;
      target.tv_jiucuo = null;
      target.tv_content = null;
      target.tv_type = null;
      target.tv_collection = null;
      target.tv_jiexi = null;
      target.tv_daan = null;
      target.my_listview = null;
      target.rl_daan = null;
      target.tv_check = null;
      target.ll_my = null;
      target.tv_mydaan = null;
    }
  }
}
