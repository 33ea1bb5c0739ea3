/*
 * Wires PasswordActivity's three view fields (the back row, the title and the action label) to
 * views in source by id. Each view is cast to its field type, and the field is named for error
 * reports. The returned InnerUnbinder holds the activity until unbind nulls those three fields.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class PasswordActivity$$ViewBinder<T extends com.galbetor.anxuewang.activity.PasswordActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		Unbinder _inner_unbinder_ = createUnbinder(target);

		View backView;
		backView = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
		target.ll_back = (LinearLayout) finder.castView(backView, R.id.ll_back, "field 'll_back'");
		View titleView;
		titleView = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = (TextView) finder.castView(titleView, R.id.tv_title, "field 'tv_title'");
		View clearView;
		clearView = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
		target.tv_clear = (TextView) finder.castView(clearView, R.id.tv_clear, "field 'tv_clear'");
		return _inner_unbinder_;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.galbetor.anxuewang.activity.PasswordActivity>
			implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// Throws on a second call, because target is cleared after the first.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			this.target = null;
		}
		protected void unbind(T target) {
			target.ll_back = null;
			target.tv_title = null;
			target.tv_clear = null;
		}
	}
}
