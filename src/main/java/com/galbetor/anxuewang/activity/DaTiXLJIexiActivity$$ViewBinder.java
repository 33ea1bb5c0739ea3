/*
 * Binds eight view fields of DaTiXLJIexiActivity to views looked up by id in the given source, and
 * returns an unbinder that nulls the same fields. bind finds each required view, casts it to the
 * field's type and assigns it. The returned InnerUnbinder keeps the target until unbind runs once,
 * so a second call throws.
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

public class DaTiXLJIexiActivity$$ViewBinder<T extends DaTiXLJIexiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line pairs a required lookup with a cast, and the quoted text names the field in
        // the error ButterKnife raises when the view is missing or has the wrong type.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.vpager_four = finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'");
        target.tv_num=finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
        target.tv_num1=finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
        target.gridview=finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.tv_jiucuo=finder.castView(finder.findRequiredView(source, R.id.tv_jiucuo, "field 'tv_jiucuo'"), R.id.tv_jiucuo, "field 'tv_jiucuo'");
        target.ll_time=finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
        target.tv_collection=finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");
        return unbinder;
    }

    /**
     * 创建 InnerUnbinder 对象
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Simple convenience class that does the actual unbinding
     */
    protected static class InnerUnbinder<T extends DaTiXLJIexiActivity> implements Unbinder {
        /**
         * Holds the bound activity until unbind runs; null means the bindings were already
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigns, because a field added to bind without a
         * matching line here keeps its view reference after unbind.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.vpager_four = null;
            target.tv_num=null;
            target.tv_num1=null;
            target.gridview=null;
            target.tv_jiucuo=null;
            target.ll_time=null;
            target.tv_collection=null;

        }
    }
}
