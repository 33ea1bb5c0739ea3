/*
 * Looks up the four views of the points explanation screen by resource id, assigns them to the
 * activity's fields and returns an unbinder that clears them. Each lookup is required, so a
 * missing id stops binding with the field name in the error. createUnbinder is called first so a
 * subclass can supply its own unbinder. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class JifenShuomingActivity$$ViewBinder<T extends JifenShuomingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tv_banben'");
    target.tv_banben = finder.castView(view, R.id.tv_banben, "field 'tv_banben'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JifenShuomingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag; it is nulled after clearing, so repeat calls are
      // rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set; keep the two lists in step when adding a view.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.tv_clear = null;
      target.tv_banben = null;
    }
  }
}
