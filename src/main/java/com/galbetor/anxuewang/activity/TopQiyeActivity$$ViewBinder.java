/*
 * Connects each view field of a TopQiyeActivity to the view with the matching resource id in a
 * source and returns an Unbinder that clears them later. bind() looks up every id through the
 * Finder, casts each view to its field's type and assigns it; this covers the Mylistview bound as
 * xListView and the ImageView img_edit. The InnerUnbinder keeps the target so that unbind() can
 * null all ten fields once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopQiyeActivity$$ViewBinder<T extends TopQiyeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first so it captures the target; the protected factory lets a subclass binder return
    // an unbinder that clears further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = (PullToRefreshView) finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'xListView'");
    // castView fails, naming the id and the field, if the view under list_view is not a
    // Mylistview, so the layout must use that type there.
    target.xListView = (Mylistview) finder.castView(view, R.id.list_view, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = (RoundedImageView) finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_mingci, "field 'tv_mingci'");
    target.tv_mingci = (TextView) finder.castView(view, R.id.tv_mingci, "field 'tv_mingci'");
    view = finder.findRequiredView(source, R.id.tv_mingci1, "field 'tv_mingci1'");
    target.tv_mingci1 = (TextView) finder.castView(view, R.id.tv_mingci1, "field 'tv_mingci1'");
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tv_fenshu'");
    target.tv_fenshu = (TextView) finder.castView(view, R.id.tv_fenshu, "field 'tv_fenshu'");
    // img_edit is required as well, and the activity's initEvent attaches a click listener to it,
    // so this lookup has to succeed first.
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = (ImageView) finder.castView(view, R.id.img_edit, "field 'img_edit'");
    view = finder.findRequiredView(source, R.id.tv_qiye, "field 'tv_qiye'");
    target.tv_qiye = (TextView) finder.castView(view, R.id.tv_qiye, "field 'tv_qiye'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopQiyeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulled target, which stops the activity's
      // fields from being cleared again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind() assigned, including img_edit and tv_qiye, so the activity
     * stops holding its views.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.pull_to_refresh = null;
      target.xListView = null;
      target.tv_name = null;
      target.img_head = null;
      target.tv_mingci = null;
      target.tv_mingci1 = null;
      target.tv_fenshu = null;
      target.img_edit = null;
      target.tv_qiye = null;
    }
  }
}
