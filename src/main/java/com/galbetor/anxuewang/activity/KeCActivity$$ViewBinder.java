/*
 * Binds the view fields of KeCActivity to views in its layout, and clears them again later. bind
 * finds each id through the Finder, casts the view to the field's declared type and stores it on
 * the target. It then returns an InnerUnbinder that holds that target. Calling unbind on that
 * object nulls every bound field once, and a second call throws. bind and unbind touch the same
 * set of fields, so adding a bound field means editing both methods.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Sits in the activity's package because the bound fields are package-private and are assigned
 * directly. The type bound lets the binder accept KeCActivity or any subclass of it.
 */
public class KeCActivity$$ViewBinder<T extends KeCActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field declaration order. If any id fails, binding stops there: earlier fields
   * stay set and later ones stay null. The quoted "field '…'" strings are used only in error
   * messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it wraps the same target object whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the view hierarchy, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    // castView narrows the view to the type of the field it is assigned to. A view of an
    // incompatible class raises an IllegalStateException that carries the same description.
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'");
    target.vpager_four = finder.castView(view, R.id.vpager_four, "field 'vpager_four'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tv_five'");
    target.tv_five = finder.castView(view, R.id.tv_five, "field 'tv_five'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tv_study'");
    target.tv_study = finder.castView(view, R.id.tv_study, "field 'tv_study'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_zhangjie, "field 'tv_zhangjie'");
    target.tv_zhangjie = finder.castView(view, R.id.tv_zhangjie, "field 'tv_zhangjie'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_zhangjietype, "field 'tv_zhangjietype'");
    target.tv_zhangjietype = finder.castView(view, R.id.tv_zhangjietype, "field 'tv_zhangjietype'");
    view = finder.findRequiredView(source, R.id.ll_study, "field 'll_study'");
    target.ll_study = finder.castView(view, R.id.ll_study, "field 'll_study'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia'");
    target.ll_pingjia = finder.castView(view, R.id.ll_pingjia, "field 'll_pingjia'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'll_send'");
    target.ll_send = finder.castView(view, R.id.ll_send, "field 'll_send'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    // The cast follows each field's declared type, so et_content binds as a TextView while
    // et_content1 and et_content2 bind as EditText. The layout view must be compatible with each
    // of those types.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.ll_send1, "field 'll_send1'");
    target.ll_send1 = finder.castView(view, R.id.ll_send1, "field 'll_send1'");
    view = finder.findRequiredView(source, R.id.tv_send1, "field 'tv_send1'");
    target.tv_send1 = finder.castView(view, R.id.tv_send1, "field 'tv_send1'");
    view = finder.findRequiredView(source, R.id.et_content1, "field 'et_content1'");
    target.et_content1 = finder.castView(view, R.id.et_content1, "field 'et_content1'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
    // img_head must be a RoundedImageView, or a subclass of it, in the layout, or the cast fails.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_addcontent, "field 'tv_addcontent'");
    target.tv_addcontent = finder.castView(view, R.id.tv_addcontent, "field 'tv_addcontent'");
    view = finder.findRequiredView(source, R.id.tv_click, "field 'tv_click'");
    target.tv_click = finder.castView(view, R.id.tv_click, "field 'tv_click'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.ll_send2, "field 'll_send2'");
    target.ll_send2 = finder.castView(view, R.id.ll_send2, "field 'll_send2'");
    view = finder.findRequiredView(source, R.id.et_content2, "field 'et_content2'");
    target.et_content2 = finder.castView(view, R.id.et_content2, "field 'et_content2'");
    view = finder.findRequiredView(source, R.id.tv_send2, "field 'tv_send2'");
    target.tv_send2 = finder.castView(view, R.id.tv_send2, "field 'tv_send2'");
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'tv_pingjia'");
    target.tv_pingjia = finder.castView(view, R.id.tv_pingjia, "field 'tv_pingjia'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history'");
    target.tv_history = finder.castView(view, R.id.tv_history, "field 'tv_history'");
    view = finder.findRequiredView(source, R.id.img_kc, "field 'img_kc'");
    target.img_kc = finder.castView(view, R.id.img_kc, "field 'img_kc'");
    view = finder.findRequiredView(source, R.id.tv_name_state, "field 'tv_name_state'");
    target.tv_name_state = finder.castView(view, R.id.tv_name_state, "field 'tv_name_state'");
    // The returned unbinder is the only handle that can clear these fields. The caller has to keep
    // it until teardown.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static nested class, so it holds no reference to the binder instance, only to the target
   * activity.
   */
  protected static class InnerUnbinder<T extends KeCActivity> implements Unbinder {
    /**
     * Left non-final because it is set to null after unbinding, and that null is what marks the
     * bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of nulling fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The public method is final so the guard and the reset to null always run around the
      // overridable per-field clearing below.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set in bind so the activity stops referencing its views after unbinding.
     * The order of the assignments does not matter.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.vpager_four = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
      target.tv_five = null;
      target.tv_study = null;
      target.tv_title = null;
      target.tv_time = null;
      target.tv_zhangjie = null;
      target.ll_top = null;
      target.tv_zhangjietype = null;
      target.ll_study = null;
      target.ll_add = null;
      target.ll_pingjia = null;
      target.ll_send = null;
      target.tv_send = null;
      target.et_content = null;
      target.ll_send1 = null;
      target.tv_send1 = null;
      target.et_content1 = null;
      target.rl_bg = null;
      target.tv_close = null;
      target.img_head = null;
      target.tv_name = null;
      target.tv_num = null;
      target.tv_content = null;
      target.tv_addcontent = null;
      target.tv_click = null;
      target.tv_more = null;
      target.my_listview = null;
      target.ll_send2 = null;
      target.et_content2 = null;
      target.tv_send2 = null;
      target.tv_pingjia = null;
      target.tv_history = null;
      target.img_kc = null;
      target.tv_name_state = null;
    }
  }
}
