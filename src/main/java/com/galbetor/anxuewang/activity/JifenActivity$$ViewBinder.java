/*
 * Looks up each view the points screen needs in the given source by resource id, casts it to the
 * field's type and assigns it to the activity, then returns an unbinder that later nulls those
 * same fields. bind creates the unbinder through createUnbinder before any lookup, so a subclass
 * can supply its own unbinder type. The unbinder keeps a reference to the activity until unbind is
 * called once, and a second call throws.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.PullToRefreshView;

public class JifenActivity$$ViewBinder<T extends JifenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, using the description string to name the
    // field, so a layout lacking any of these ids stops binding at that id and later fields stay
    // unset.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so the found view is assigned without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.tv_jifen1, "field 'tv_jifen1'");
    target.tv_jifen1 = finder.castView(view, R.id.tv_jifen1, "field 'tv_jifen1'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
    target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.tv_top1, "field 'tv_top1'");
    target.tv_top1 = finder.castView(view, R.id.tv_top1, "field 'tv_top1'");
    view = finder.findRequiredView(source, R.id.img_jifen, "field 'img_jifen'");
    target.img_jifen = finder.castView(view, R.id.img_jifen, "field 'img_jifen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JifenActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared; because target is set to null right
      // after clearing, a second unbind throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds its views; any field
     * added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.tv_more = null;
      target.view_nodata = null;
      target.tv_nodata = null;
      target.tv_jifen = null;
      target.tv_jifen1 = null;
      target.tv_top = null;
      target.tv_top1 = null;
      target.img_jifen = null;
    }
  }
}
