/*
 * Connects each view field of TopDayQiyeActivity to its widget in the layout, and later clears
 * those fields again. bind looks up every id in the source through the Finder, casts the view to
 * the field's declared type and stores it on the target. It then returns an InnerUnbinder that
 * holds the target. Calling unbind on that object nulls the same set of fields and drops the
 * target, so it can be called only once per bind.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class TopDayQiyeActivity$$ViewBinder<T extends TopDayQiyeActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so ButterKnife throws an exception naming the
   * quoted field description if an id is missing from the source. Binding stops at the first
   * missing view. The unbinder is created first but is returned only after every field has been
   * assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    // This field is named xListView but is bound to the list_view id; the quoted description uses
    // the field name, not the id.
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
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = finder.castView(view, R.id.img_edit, "field 'img_edit'");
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
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder, for example one whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends TopDayQiyeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws IllegalStateException instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so an overriding unbind(T) still
      // receives the live target.
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field added to bind but not here stays
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.xListView = null;
      target.tv_name = null;
      target.img_head = null;
      target.tv_mingci = null;
      target.tv_mingci1 = null;
      target.tv_fenshu = null;
      target.img_edit = null;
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
    }
  }
}
