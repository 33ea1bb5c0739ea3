/*
 * Binds the ten annotated views of PxZone1Fragment (the pull container, the list, text labels, the
 * progress bar and the background image) from the inflated layout. It returns an InnerUnbinder
 * that holds the fragment until unbind sets each of those fields back to null. Both sides list the
 * same fields, so a field added to the fragment has to be added to bind and to the inner unbind as
 * well.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.PullToRefreshView;

public class PxZone1Fragment$$ViewBinder<T extends PxZone1Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // throws and the fields bound so far stay set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each castView assigns the view to the field's declared type; a layout view of another class
    // makes the assignment fail with a cast error naming the field.
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'tv_more1'");
    target.tv_more1 = finder.castView(view, R.id.tv_more1, "field 'tv_more1'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.progress_bar_h, "field 'progress_bar_h'");
    target.progress_bar_h = finder.castView(view, R.id.progress_bar_h, "field 'progress_bar_h'");
    view = finder.findRequiredView(source, R.id.tv_totay, "field 'tv_totay'");
    target.tv_totay = finder.castView(view, R.id.tv_totay, "field 'tv_totay'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = finder.castView(view, R.id.img_bg, "field 'img_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound fragment only until unbind is first called.
   */
  protected static class InnerUnbinder<T extends PxZone1Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A target of null means the fields were already cleared, so a repeated unbind throws rather
      // than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass unbinder can override this to clear more fields; it runs before the
     * target reference is dropped.
     */
    protected void unbind(T target) {
      target.pull_to_refresh = null;
      target.my_listview = null;
      target.tv_nodata = null;
      target.tv_record = null;
      target.tv_more1 = null;
      target.tv_finish = null;
      target.tv_all = null;
      target.progress_bar_h = null;
      target.tv_totay = null;
      target.img_bg = null;
    }
  }
}
