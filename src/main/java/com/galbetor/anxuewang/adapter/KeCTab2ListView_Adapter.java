/*
 * Binds a list of KeCDetailV2Bean child entries to rows of the adapter_kectab2list layout, one row
 * per entry, and uses the list index as the item id. getView reuses a recycled row through the
 * Holder kept in its tag and sets the name. It applies a size from Util.dip2px as pixels. For ware
 * type "1" or "2" it adds a leading icon and a slide count or duration after the name.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCDetailV2Bean;
import com.galbetor.anxuewang.utils.Util;

import java.util.List;

public class KeCTab2ListView_Adapter extends BaseAdapter {

    Context context;
    List<KeCDetailV2Bean.ChildrenBeanX.ChildrenBean> children;


    /**
     * The list is kept as passed, so each row is bound from whatever the list holds at that
     * moment.
     */
    public KeCTab2ListView_Adapter(Context context, List<KeCDetailV2Bean.ChildrenBeanX.ChildrenBean> beans) {
        this.context = context;
        this.children = beans;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int i) {
        return children.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A row is inflated only when there is no recycled view; the Holder stored as its tag
        // saves the findViewById lookups when the row is reused.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab2list, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.img_suo = view.findViewById(R.id.img_suo);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (children != null && children.size() > 0) {
            if (children.get(i).getName() != null) {
                holder.tv_name.setText(children.get(i).getName());
            }
            int dp15 = Util.dip2px(context, 15);
            Drawable img_ks = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable ljks = context.getResources().getDrawable(R.mipmap.icon_ppt);
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15);
            // Type "1" gets the ppt icon and the slide count, e.g. name "Intro" with wareCount 12
            // becomes "Intro（12张）".
            if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("1")) {
                //ppt
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ljks, null, null, null);
                holder.tv_name.setText(children.get(i).getName() + "（" + children.get(i).getWareCount() + "张）");
            } else if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("2")) {
                //video
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(img_ks, null, null, null);
                // A video with avTime of 0 or less keeps the plain name set above; otherwise the
                // suffix in full-width parentheses holds the seconds as formatted by
                // Util.secToTime.
                if (children.get(i).getAvTime() > 0) {
                    String videotime = Util.secToTime(children.get(i).getAvTime());
                    holder.tv_name.setText(children.get(i).getName() + "（" + videotime + "）");
                }
            }

        }
        return view;
    }

    private class Holder {
        TextView tv_name,img_suo;
    }
}
