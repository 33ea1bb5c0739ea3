/*
 * Connects the fragment's single list field to the inflated layout and clears it on unbind. bind
 * finds the required id, casts the view to Mylistview and stores it. The returned unbinder holds
 * the fragment until unbind nulls the field and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.galbetor.anxuewang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.Mylistview;

public class KeCTabFragment$$ViewBinder<T extends KeCTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes the bind fail at this lookup.
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = (Mylistview) finder.castView(view, R.id.my_listview, "field 'my_listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KeCTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.my_listview = null;
    }
  }
}
