/*
 * Binds the five view fields of DownLoadActivity (a progress bar, three text inputs and the start
 * TextView) to the views carrying the same ids in source. It returns an unbinder that sets them
 * back to null. Each view is looked up with findRequiredView and cast to its field's declared type
 * before assignment.
 */
package com.galbetor.anxuewang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class DownLoadActivity$$ViewBinder<T extends DownLoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar2, "field 'bar2'");
    target.bar2 = finder.castView(view, R.id.bar2, "field 'bar2'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.et_size, "field 'et_size'");
    target.et_size = finder.castView(view, R.id.et_size, "field 'et_size'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.et_link, "field 'et_link'");
    target.et_link = finder.castView(view, R.id.et_link, "field 'et_link'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind. The public unbind checks and then nulls target, so the fields
   * are cleared exactly once and a repeat call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends DownLoadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, so the activity no longer refers to its
     * views.
     */
    protected void unbind(T target) {
      target.bar2 = null;
      target.et_num = null;
      target.et_size = null;
      target.tv_start = null;
      target.et_link = null;
    }
  }
}
