/*
 * Binds the six views that JiuCuoActivity needs into its fields, and returns an unbinder that sets
 * those fields back to null. Each view is looked up by id in the source and cast to its field's
 * type. Every lookup is required, so bind only works once the activity's layout is in place.
 */
package com.galbetor.anxuewang.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mygridview;

public class JiuCuoActivity$$ViewBinder<T extends JiuCuoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target before any field is set, and it is returned after all six
    // assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.my_listview = finder.castView(finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'"), R.id.my_listview, "field 'my_listview'");
    target.tv_clear = finder.castView(finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'"), R.id.tv_clear, "field 'tv_clear'");
    target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder, for example one that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JiuCuoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of doing nothing silently, because the first call set
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after its fields are nulled, which is what makes the check
      // above catch repeat calls.
      this.target = null;
    }

    /**
     * This must null the same fields that bind assigned, so that no view reference outlives the
     * unbind.
     */
    protected void unbind(T target) {
      target.ll_back = null;
      target.tv_title = null;
      target.my_listview = null;
      target.tv_clear = null;
      target.et_content = null;
      target.tv_submit = null;
    }
  }
}
