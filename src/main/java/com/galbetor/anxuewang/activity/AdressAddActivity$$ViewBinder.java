/*
 * Looks up each required view of an AdressAddActivity in the given source through the Finder,
 * casts it to the field's widget type and stores it on the target, then returns an unbinder that
 * already holds the target. The unbinder later sets the same fields back to null, and it works
 * only once because it drops its own reference afterwards. Any field added to the activity has to
 * be both bound in bind and cleared in unbind(T).
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class AdressAddActivity$$ViewBinder<T extends AdressAddActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it holds the target even though the fields
        // are filled only afterwards.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");


        view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
        target.ll_name = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'll_name'");

        view = finder.findRequiredView(source, R.id.ll_passw, "field 'll_passw'");
        target.ll_passw = (LinearLayout) finder.castView(view, R.id.ll_passw, "field 'll_passw'");

        view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
        target.ll_phone = (LinearLayout) finder.castView(view, R.id.ll_phone, "field 'll_phone'");

        view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
        target.ll_head = (LinearLayout) finder.castView(view, R.id.ll_head, "field 'll_head'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");

        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");

        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");

        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");

        // The switch field takes its view from the sw_info2 id, the same id named in the
        // activity's annotation.
        view = finder.findRequiredView(source, R.id.sw_info2, "field 'sw_info1'");
        target.sw_info1 = (Switch) finder.castView(view, R.id.sw_info2, "field 'sw_info1'");


        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
        target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");

        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
        target.tv_clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tv_clear'");


        return innerUnbinder;
    }

    /**
     * A subclass can override this to return an InnerUnbinder subclass that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound activity until unbind() runs; the target reference is its only state.
     */
    protected static class InnerUnbinder<T extends AdressAddActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second call throws
            // rather than touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The reference is dropped after clearing, so the unbinder no longer keeps the
            // activity reachable.
            target = null;
        }

        /**
         * Nulls every field that bind set, so the activity stops holding its views.
         */
        protected void unbind(T target) {

            target.ll_back = null;
            target.tv_title = null;


            target.ll_name = null;
            target.ll_passw = null;
            target.ll_phone = null;
            target.ll_head = null;
            target.tv_name = null;

            target.et_name = null;
            target.et_phone = null;
            target.et_content = null;
            target.sw_info1 = null;

            target.tv_save = null;
            target.tv_clear = null;


        }
    }
}
