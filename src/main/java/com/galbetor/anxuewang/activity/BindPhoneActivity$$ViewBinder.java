/*
 * Binds BindPhoneActivity's six view fields by id from the source, casting each to its field's
 * widget type, and returns an unbinder that nulls the same fields exactly once. A view missing
 * from the layout or of the wrong type makes bind fail. Fields here have to match the activity's
 * annotated fields one for one.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built first and holds the target before any field is assigned.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");

        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
        target.tv_clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tv_clear'");

        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");

        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) finder.castView(view, R.id.et_code, "field 'et_code'");

        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
        target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");


        return innerUnbinder;
    }

    /**
     * This is an override point for a subclass that needs to clear additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that already ran, so calling unbind twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The reference is released so the unbinder no longer keeps the activity alive.
            target = null;
        }

        /**
         * Clears exactly the six fields that bind assigned.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_title = null;
            target.tv_clear = null;

            target.et_phone = null;
            target.et_code = null;
            target.tv_send = null;

        }
    }
}
