/*
 * Binds each view field of a TopDayActivity to its view in the inflated layout by resource id, and
 * returns an unbinder that later clears those same fields. bind looks up every id through the
 * Finder, casts the view to the field's declared type and stores it on the target. InnerUnbinder
 * keeps the target until unbind is called, then nulls every bound field and forgets the target, so
 * a second call throws. The field lists in bind and unbind must stay in step with each other and
 * with the activity's declarations.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

/**
 * Connects TopDayActivity's package-visible view fields to the layout; the bound on T lets the
 * same binder serve subclasses of the activity.
 */
public class TopDayActivity$$ViewBinder<T extends TopDayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned at the end; it holds a reference to
    // target until unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView looks the id up in source and fails with the
    // quoted field description when the view is absent, then castView converts it to the field's
    // declared type, naming the same field if the cast fails.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    target.pull_to_refresh = finder.castView(view, R.id.pull_to_refresh, "field 'pull_to_refresh'");
    // The list_view id fills the field xListView, so the description quotes the field name rather
    // than the id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.list_view, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_mingci, "field 'tv_mingci'");
    target.tv_mingci = finder.castView(view, R.id.tv_mingci, "field 'tv_mingci'");
    view = finder.findRequiredView(source, R.id.tv_mingci1, "field 'tv_mingci1'");
    target.tv_mingci1 = finder.castView(view, R.id.tv_mingci1, "field 'tv_mingci1'");
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tv_fenshu'");
    target.tv_fenshu = finder.castView(view, R.id.tv_fenshu, "field 'tv_fenshu'");
    view = finder.findRequiredView(source, R.id.tv_qyname, "field 'tv_qyname'");
    target.tv_qyname = finder.castView(view, R.id.tv_qyname, "field 'tv_qyname'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.ll_ziliao, "field 'll_ziliao'");
    target.ll_ziliao = finder.castView(view, R.id.ll_ziliao, "field 'll_ziliao'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // view_nodata is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.list_view1, "field 'list_view1'");
    target.list_view1 = finder.castView(view, R.id.list_view1, "field 'list_view1'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'");
    target.ll_bg1 = finder.castView(view, R.id.ll_bg1, "field 'll_bg1'");
    view = finder.findRequiredView(source, R.id.loopView, "field 'loopView'");
    target.loopView = finder.castView(view, R.id.loopView, "field 'loopView'");
    view = finder.findRequiredView(source, R.id.loopView1, "field 'loopView1'");
    target.loopView1 = finder.castView(view, R.id.loopView1, "field 'loopView1'");
    view = finder.findRequiredView(source, R.id.loopView2, "field 'loopView2'");
    target.loopView2 = finder.castView(view, R.id.loopView2, "field 'loopView2'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends TopDayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call therefore throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing, so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls the same fields that bind set, in the same order; a field added to bind needs a
     * matching line here, or it keeps holding its view after unbind.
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
      target.tv_one = null;
      target.tv_two = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.tv_4 = null;
      target.ll_ziliao = null;
      target.tv_time = null;
      target.view_nodata = null;
      target.list_view1 = null;
      target.btn_cancel = null;
      target.ll_bg = null;
      target.ll_bg1 = null;
      target.loopView = null;
      target.loopView1 = null;
      target.loopView2 = null;
      target.btn_submit = null;
      target.tv_jifen = null;
      target.tv_title = null;
      target.tv_type = null;
    }
  }
}
