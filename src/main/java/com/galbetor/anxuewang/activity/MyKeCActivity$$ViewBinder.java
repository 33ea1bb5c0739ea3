/*
 * Fills each view field of a MyKeCActivity from the layout found through source, and hands back an
 * unbinder that later nulls the same fields. bind looks up every id with findRequiredView, so a
 * layout that lacks any of these ids fails at bind time instead of leaving a null field. castView
 * then fits the found view to the field's declared type. The unbinder holds the target until
 * unbind is called once. The fields it clears mirror the fields bind assigns, so the two lists
 * must change together.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.MyDrawerLayout;
import com.galbetor.anxuewang.view.XListView;

public class MyKeCActivity$$ViewBinder<T extends MyKeCActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // The unbinder is made before any lookup, through an overridable factory, so a subclass
        // can return its own InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The quoted description only labels the field in the exception raised when the id is
        // missing or the view has the wrong type.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.img_search = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'");
        target.xListView = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'xListView'"), R.id.xListView, "field 'xListView'");
        target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
        target.tv_shaixuan = finder.castView(finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan'"), R.id.tv_shaixuan, "field 'tv_shaixuan'");
        target.drawer_layout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.tv_tab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'"), R.id.tv_tab, "field 'tv_tab'");
        target.ll_tab1 = finder.castView(finder.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1'"), R.id.ll_tab1, "field 'll_tab1'");
        target.tv_all = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
        target.tv_study = finder.castView(finder.findRequiredView(source, R.id.tv_study, "field 'tv_study'"), R.id.tv_study, "field 'tv_study'");
        target.tv_end = finder.castView(finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'"), R.id.tv_end, "field 'tv_end'");
        target.tv_reset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'"), R.id.tv_reset, "field 'tv_reset'");
        target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
        // There is no castView here because the field is a plain View, which any found view
        // already is.
        target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyKeCActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes a second unbind throw instead of quietly doing nothing, because
            // the first call drops the target reference below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected so a subclass unbinder can override it to clear more fields, calling this
         * version to keep the ones cleared here.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_title = null;
            target.img_search = null;
            target.xListView = null;
            target.my_listview = null;
            target.tv_shaixuan = null;
            target.drawer_layout = null;
            target.scrollView = null;
            target.tv_tab = null;
            target.ll_tab1 = null;
            target.tv_all = null;
            target.tv_study = null;
            target.tv_end = null;
            target.tv_reset = null;
            target.tv_submit = null;
            target.view_nodata=null;
        }
    }
}
