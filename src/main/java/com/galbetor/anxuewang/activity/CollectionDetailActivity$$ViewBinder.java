/*
 * Butter Knife view binder for CollectionDetailActivity. bind looks up each of the thirteen views
 * by its layout id in the given source and casts it to the type of the matching target field. It
 * returns an unbinder that holds the target until unbind nulls those same thirteen fields. After
 * that, the unbinder refuses a second call.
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
import com.galbetor.anxuewang.view.Mylistview;

public class CollectionDetailActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.CollectionDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is assigned and keeps the target so the same
        // fields can be cleared later.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with an error built from the quoted description if the id is
        // absent from the source. castView then converts the found View to the field's declared
        // type, here a LinearLayout.
        target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
        target.tv_jiucuo = finder.castView(finder.findRequiredView(source, R.id.tv_jiucuo, "field 'tv_jiucuo'"), R.id.tv_jiucuo, "field 'tv_jiucuo'");
        target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tv_collection = finder.castView(finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'"), R.id.tv_collection, "field 'tv_collection'");
        target.tv_jiexi = finder.castView(finder.findRequiredView(source, R.id.tv_jiexi, "field 'tv_jiexi'"), R.id.tv_jiexi, "field 'tv_jiexi'");
        target.tv_daan = finder.castView(finder.findRequiredView(source, R.id.tv_daan, "field 'tv_daan'"), R.id.tv_daan, "field 'tv_daan'");
        target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
        target.rl_daan = finder.castView(finder.findRequiredView(source, R.id.rl_daan, "field 'rl_daan'"), R.id.rl_daan, "field 'rl_daan'");
        target.tv_check = finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'");
        target.ll_my = finder.castView(finder.findRequiredView(source, R.id.ll_my, "field 'll_my'"), R.id.ll_my, "field 'll_my'");
        target.tv_mydaan = finder.castView(finder.findRequiredView(source, R.id.tv_mydaan, "field 'tv_mydaan'"), R.id.tv_mydaan, "field 'tv_mydaan'");
        target.img_select = finder.castView(finder.findRequiredView(source, R.id.img_select, "field 'img_select'"), R.id.img_select, "field 'img_select'");

        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return its own unbinder that also clears that
     * subclass's extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.CollectionDetailActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // repeating.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            // Dropping the reference after clearing lets the activity be released and arms the
            // repeated-call check above.
            target = null;
        }

        /**
         * Each bound field is reset to null so the activity stops referencing its views once
         * unbound.
         */
        protected void unbind(T target) {
            target.ll_back = null;
            target.tv_jiucuo = null;
            target.tv_content = null;
            target.tv_type = null;
            target.tv_collection = null;
            target.tv_jiexi = null;
            target.tv_daan = null;
            target.my_listview = null;
            target.rl_daan = null;
            target.tv_check = null;
            target.ll_my = null;
            target.tv_mydaan = null;
            target.img_select = null;
        }
    }
}
