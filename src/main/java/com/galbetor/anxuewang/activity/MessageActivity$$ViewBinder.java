/*
 * Butter Knife binder for MessageActivity: bind finds four required views by id and casts them
 * into the target's fields, and the returned unbinder resets those fields to null.
 */
package com.galbetor.anxuewang.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // Field and id names differ here; findRequiredView looks up xListView, and the field name only
    // appears in the failure message.
    target.list_view = finder.castView(finder.findRequiredView(source, R.id.xListView, "field 'list_view'"), R.id.xListView, "field 'list_view'");
    target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder is single-use: the second unbind call throws because the first one nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind so the views are not held once the activity is gone.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.list_view = null;
      target.tv_clear = null;
    }
  }
}
