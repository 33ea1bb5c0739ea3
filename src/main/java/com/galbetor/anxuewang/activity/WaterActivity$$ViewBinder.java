/*
 * Copies view references from an inflated layout into the fields of a WaterActivity and later
 * clears them again. bind resolves each required id against source through the Finder, casts the
 * view to the field's declared type, assigns it, and returns an InnerUnbinder that keeps the
 * target. Calling unbind on that object nulls the same eighteen fields and drops the target, so
 * bind must come first and unbind may run only once per bind.
 */
package com.galbetor.anxuewang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mygridview;
import com.galbetor.anxuewang.view.Mylistview;
import com.galbetor.anxuewang.view.WaterContainer;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by WaterActivity so one binder serves its subclasses too; the fields are written
 * directly from this class, so none of them can be private in WaterActivity.
 */
public class WaterActivity$$ViewBinder<T extends WaterActivity> implements ViewBinder<T> {
    /**
     * Creates the unbinder first, then assigns fields in a fixed order; if any lookup or cast
     * throws, the fields already assigned stay set and no unbinder is returned.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the field's type; the quoted field name goes into either error message.
        target.relative = (WaterContainer) finder.castView(finder.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'");
        target.ll_click = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_click, "field 'll_click'"), R.id.ll_click, "field 'll_click'");
        target.ll_back = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.img_head = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'img_head'"), R.id.img_head, "field 'img_head'");
        target.tv_nick = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'"), R.id.tv_nick, "field 'tv_nick'");
        target.tv_money = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.img_tree = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_tree, "field 'img_tree'"), R.id.img_tree, "field 'img_tree'");
        target.ll_bg = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'"), R.id.ll_bg, "field 'll_bg'");
        target.tv_tab1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'"), R.id.tv_tab1, "field 'tv_tab1'");
        target.tv_tab2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'"), R.id.tv_tab2, "field 'tv_tab2'");
        target.my_gridview = (Mygridview) finder.castView(finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'"), R.id.my_gridview, "field 'my_gridview'");
        target.my_listview = (Mylistview) finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
        target.tv_more = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'"), R.id.tv_more, "field 'tv_more'");
        target.img_record = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_record, "field 'img_record'"), R.id.img_record, "field 'img_record'");
        target.ll_bg1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bg1, "field 'll_bg1'"), R.id.ll_bg1, "field 'll_bg1'");
        target.img_help = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_help, "field 'img_help'"), R.id.img_help, "field 'img_help'");
        // view_nodata is declared as a plain View, so it needs no cast step.
        target.view_nodata = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
        target.tv_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can return its own InnerUnbinder subclass that overrides
     * unbind(T) to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WaterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Reads the target once, clears its fields, then nulls the reference; a second call finds
         * null and throws IllegalStateException instead of touching the activity again.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            this.target = null;
        }

        /**
         * Must null exactly the fields bind assigned, so a view added to bind needs a matching
         * line here.
         */
        protected void unbind(T target) {
            target.relative = null;
            target.ll_click = null;
            target.ll_back = null;
            target.img_head = null;
            target.tv_nick = null;
            target.tv_money = null;
            target.img_tree = null;
            target.ll_bg = null;
            target.tv_tab1 = null;
            target.tv_tab2 = null;
            target.my_gridview = null;
            target.my_listview = null;
            target.tv_more = null;
            target.img_record = null;
            target.ll_bg1 = null;
            target.img_help = null;
            target.view_nodata = null;
            target.tv_name = null;
        }
    }
}
