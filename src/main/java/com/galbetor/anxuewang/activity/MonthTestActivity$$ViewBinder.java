/*
 * Copies each view from a source into MonthTestActivity's fields by ID, the way ButterKnife's
 * generated bindings do, and returns an unbinder that later nulls the same fields. bind looks up
 * every view as required, casts it to the field's declared type and stores it. InnerUnbinder keeps
 * the target until unbind clears it, so the bind and unbind lists must stay in step with the
 * activity's annotated fields.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class MonthTestActivity$$ViewBinder<T extends MonthTestActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup succeeds. A
    // missing or wrongly typed view throws, and the fields already assigned stay on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws IllegalStateException naming the field when the ID is absent from
    // the source. castView throws when the view is not a LinearLayout. The quoted field text only
    // feeds those messages.
    target.ll_back = (LinearLayout) finder.castView((finder.findRequiredView(source,R.id.ll_back, "field 'll_back'")),R.id.ll_back, "field 'll_back'");
    target.tv_study = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_study, "field 'tv_study'")),R.id.tv_study, "field 'tv_study'");
    target.tv_title = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_title, "field 'tv_title'")),R.id.tv_title, "field 'tv_title'");
    target.tv_number = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_number, "field 'tv_number'")),R.id.tv_number, "field 'tv_number'");
    target.tv_type = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_type, "field 'tv_type'")),R.id.tv_type, "field 'tv_type'");
    target.tv_cengji = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_cengji, "field 'tv_cengji'")),R.id.tv_cengji, "field 'tv_cengji'");
    target.tv_bumen = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_bumen, "field 'tv_bumen'")),R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_stime = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_stime, "field 'tv_stime'")),R.id.tv_stime, "field 'tv_stime'");
    target.tv_etime = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_etime, "field 'tv_etime'")),R.id.tv_etime, "field 'tv_etime'");
    target.tv_pdf = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_pdf, "field 'tv_pdf'")),R.id.tv_pdf, "field 'tv_pdf'");
    target.tv_1 = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_1, "field 'tv_1'")),R.id.tv_1, "field 'tv_1'");
    target.tv_2 = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_2, "field 'tv_2'")),R.id.tv_2, "field 'tv_2'");
    target.tv_3 = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_3, "field 'tv_3'")),R.id.tv_3, "field 'tv_3'");
    target.tv_4 = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_4, "field 'tv_4'")),R.id.tv_4, "field 'tv_4'");
    target.tv_history = (TextView) finder.castView((finder.findRequiredView(source,R.id.tv_history, "field 'tv_history'")),R.id.tv_history, "field 'tv_history'");
    // Mylistview is cast like the platform widgets, so the layout view with this ID must be that
    // class or a subclass of it.
    target.my_listview = (Mylistview) finder.castView((finder.findRequiredView(source,R.id.my_listview, "field 'my_listview'")),R.id.my_listview, "field 'my_listview'");
    target.ll_history = (LinearLayout) finder.castView((finder.findRequiredView(source,R.id.ll_history, "field 'll_history'")),R.id.ll_history, "field 'll_history'");
    target.img_kc = (ImageView) finder.castView((finder.findRequiredView(source,R.id.img_kc, "field 'img_kc'")),R.id.img_kc, "field 'img_kc'");
    return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MonthTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
    this.target = target;
    }

    @Override
    public final void unbind() {
    // A second unbind call fails here instead of silently doing nothing, because target is nulled
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind field for field. A field added there must be cleared here
     * too, or the activity keeps referencing the view after unbinding.
     */
    protected void unbind(T target) {
    target.ll_back = null;
    target.tv_study = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_cengji = null;
    target.tv_bumen = null;
    target.tv_stime = null;
    target.tv_etime = null;
    target.tv_pdf = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_history = null;
    target.my_listview = null;
    target.ll_history = null;
    target.img_kc = null;
    }
  }
}
