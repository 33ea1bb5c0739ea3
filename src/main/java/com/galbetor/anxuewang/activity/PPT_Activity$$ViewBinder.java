/*
 * Wires PPT_Activity's eight view fields to the views of its layout, and clears them again later.
 * bind creates the unbinder first. Then, for each field, it looks up the required view by id in
 * source and casts it to the field's type, naming the field so that a missing or mistyped view is
 * reported against it. The returned InnerUnbinder keeps the target, and its unbind nulls the same
 * eight fields so the activity no longer holds its views.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class PPT_Activity$$ViewBinder<T extends com.galbetor.anxuewang.activity.PPT_Activity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is made before any lookup, and it clears exactly the fields assigned below,
		// so any field added here also needs a matching null in unbind(T).
		Unbinder _inner_unbinder_ = createUnbinder(target);

		View viewPagerView;
		viewPagerView = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = (ViewPager) finder.castView(viewPagerView, R.id.viewPager, "field 'viewPager'");
		View seekbarView;
		seekbarView = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
		target.seekbar = (SeekBar) finder.castView(seekbarView, R.id.seekbar, "field 'seekbar'");
		View pageView;
		pageView = finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'");
		target.tv_page = (TextView) finder.castView(pageView, R.id.tv_page, "field 'tv_page'");
		View bottomView;
		bottomView = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
		target.ll_bottom = (LinearLayout) finder.castView(bottomView, R.id.ll_bottom, "field 'll_bottom'");
		View backView;
		backView = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
		target.tv_back = (TextView) finder.castView(backView, R.id.tv_back, "field 'tv_back'");
		View timeView;
		timeView = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
		target.tv_time = (TextView) finder.castView(timeView, R.id.tv_time, "field 'tv_time'");
		View finishView;
		finishView = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish'");
		target.img_finish = (ImageView) finder.castView(finishView, R.id.img_finish, "field 'img_finish'");
		View shengyuView;
		shengyuView = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tv_shengyu'");
		target.tv_shengyu = (TextView) finder.castView(shengyuView, R.id.tv_shengyu, "field 'tv_shengyu'");
		return _inner_unbinder_;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.PPT_Activity>
			implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second call finds target already null and throws, so each unbinder can be used
			// only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			this.target = null;
		}
		/**
		 * Subclasses may override this to clear more fields; it runs while target is still held,
		 * before the reference is dropped.
		 */
		protected void unbind(T target) {
			target.viewPager = null;
			target.seekbar = null;
			target.tv_page = null;
			target.ll_bottom = null;
			target.tv_back = null;
			target.tv_time = null;
			target.img_finish = null;
			target.tv_shengyu = null;
		}
	}
}
