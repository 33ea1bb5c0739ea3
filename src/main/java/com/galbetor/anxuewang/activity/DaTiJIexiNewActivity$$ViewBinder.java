/*
 * Connects the views of a DaTiJIexiNewActivity layout to that activity's fields through
 * ButterKnife's Finder, and hands back an Unbinder that later clears them. bind looks up each
 * required id in source, casts the view to the field's type and assigns it. The InnerUnbinder
 * keeps the target until unbind is called, then nulls the same eight fields and drops the target,
 * so a second unbind call fails.
 */
package com.galbetor.anxuewang.activity;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class DaTiJIexiNewActivity$$ViewBinder<T extends DaTiJIexiNewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built around the same target whose fields are assigned below, so unbind
        // later clears exactly these views.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line follows the same pattern: findRequiredView fails if the id is absent from
        // source, castView fails if the view is not of the field's type, and the quoted
        // description names the field in either error.
        target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.vpager_four = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
        target.tv_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
        target.tv_num1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
        target.gridview = (GridView) finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.tv_jiucuo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_jiucuo, "field 'tv_jiucuo'"), R.id.tv_jiucuo, "field 'tv_jiucuo'");
        target.ll_time = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
        target.tv_collection = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");

        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DaTiJIexiNewActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails fast here, because target is set to null after the first
            // one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook that resets every field set in bind, so the activity stops holding its
         * views.
         */
        protected void unbind(T target) {

            target.ll_back = null;
            target.vpager_four = null;
            target.tv_num = null;
            target.tv_num1 = null;
            target.gridview = null;
            target.tv_jiucuo = null;
            target.ll_time = null;
            target.tv_collection = null;
        }
    }
}
