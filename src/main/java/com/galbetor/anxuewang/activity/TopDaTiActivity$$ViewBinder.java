/*
 * Connects each view field of a TopDaTiActivity to the view with the matching resource id in a
 * source, and returns an Unbinder that clears those same fields later. bind() looks up every id
 * through the Finder, casts each view to its field's declared type and assigns it. The
 * InnerUnbinder holds the target so that unbind() can null all ten fields exactly once.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopDaTiActivity$$ViewBinder<T extends TopDaTiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so it captures the target; createUnbinder is protected so a
    // subclass binder can supply an InnerUnbinder subclass that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, and
    // the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = (PullToRefreshView) finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    // The id list_view fills the field xListView, so a layout change must keep the id, whatever
    // the field is called.
    view = finder.findRequiredView(source, R.id.list_view, "field 'xListView'");
    target.xListView = (ListView) finder.castView(view, R.id.list_view, "field 'xListView'");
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
    view = finder.findRequiredView(source, R.id.tv_qyname, "field 'tv_qyname'");
    target.tv_qyname = (TextView) finder.castView(view, R.id.tv_qyname, "field 'tv_qyname'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = (TextView) finder.castView(view, R.id.tv_week, "field 'tv_week'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopDaTiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second call throws here instead of clearing the
      // activity's fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the ten fields bind() assigned, so the activity stops holding references to
     * its views; a subclass override has to clear these as well or call this one.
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
      target.tv_qyname = null;
      target.tv_week = null;
    }
  }
}
