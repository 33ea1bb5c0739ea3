/*
 * Looks up each of the twelve view fields of QiYeTestRecordActivity by resource id in the given
 * source, casts the view to the field's declared type and stores it on the activity. It then
 * returns an unbinder that later sets those same fields back to null. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids makes binding fail instead of leaving a
 * field null. The quoted field names only feed the error messages.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.SportProgressView;

public class QiYeTestRecordActivity$$ViewBinder<T extends QiYeTestRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. createUnbinder is protected
    // so a subclass can return its own InnerUnbinder that clears extra fields.
    QiYeTestRecordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each found view is assigned to its field
    // straight away.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    // castView checks the found view against the type of ll_back, so an id pointing at the wrong
    // widget type fails here rather than at first use.
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'");
    target.ll_bg1 = finder.castView(view, R.id.ll_bg1, "field 'll_bg1'");
    view = finder.findRequiredView(source, R.id.img_jubao1, "field 'img_jubao1'");
    target.img_jubao1 = finder.castView(view, R.id.img_jubao1, "field 'img_jubao1'");
    view = finder.findRequiredView(source, R.id.sportview, "field 'sportview'");
    target.sportview = finder.castView(view, R.id.sportview, "field 'sportview'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_totleNum, "field 'tv_totleNum'");
    target.tv_totleNum = finder.castView(view, R.id.tv_totleNum, "field 'tv_totleNum'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'");
    target.tv_jiexi = finder.castView(view, R.id.tv_jiexi, "field 'tv_jiexi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind is called; a null target marks bindings that have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends QiYeTestRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and lets the null check above catch
      // a repeat call.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned. Subclasses can override this and call super to
     * clear more.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.ll_bg1 = null;
      target.img_jubao1 = null;
      target.sportview = null;
      target.tv_num = null;
      target.tv_totleNum = null;
      target.rl_layout = null;
      target.tv_content = null;
      target.tv_share = null;
      target.tv_jiexi = null;
    }
  }
}
