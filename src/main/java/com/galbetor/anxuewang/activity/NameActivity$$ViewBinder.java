/*
 * Does the same binding for NameActivity with four views. bind fetches each required id and casts
 * it to its field type, throwing if one is missing. The returned unbinder nulls those four fields
 * once and refuses a second call.
 */
package com.galbetor.anxuewang.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class NameActivity$$ViewBinder<T extends NameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // Created through the overridable createUnbinder so a subclass can substitute an unbinder
        // that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
        target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NameActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the first unbind, this check rejects repeated calls.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, so that no view is kept after unbinding.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_title = null;
            target.tv_clear = null;
            target.et_name = null;
        }
    }
}
