/*
 * Binds the seven view fields of a DaTiActivity from a view source and clears them again. bind
 * looks up each id as a required view, casts it to the field's type and stores it, then returns an
 * InnerUnbinder that holds the same target. Calling that unbinder's unbind nulls every field and
 * drops the target, and a second call throws.
 */
package com.galbetor.anxuewang.activity;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetor.anxuewang.R;

public class DaTiActivity$$ViewBinder<T extends DaTiActivity>
  implements ViewBinder<T>
{
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at bind time instead of
   * leaving a null field. The quoted field name is the text used in that failure message.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    target.ll_back = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'll_back'"), R.id.ll_back, "field 'll_back'"));
    target.vpager_four = ((ViewPager)finder.castView(finder.findRequiredView(source, R.id.vpager_four, "field 'vpager_four'"), R.id.vpager_four, "field 'vpager_four'"));
    target.tv_num = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'"));
    target.tv_num1 = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'"));
    target.gridview = ((GridView)finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'"));
    target.tv_submit = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'"));
    target.tv_time = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'"));
    return unbinder;
  }

  protected DaTiActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DaTiActivity>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    /**
     * The stored target doubles as the "still bound" flag. It is cleared only after the fields are
     * nulled, so a repeated unbind hits the null check and throws instead of touching a released
     * activity.
     */
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target)
    {
      target.ll_back = null;
      target.vpager_four = null;
      target.tv_num = null;
      target.tv_num1 = null;
      target.gridview = null;
      target.tv_submit = null;
      target.tv_time = null;
    }
  }
}
