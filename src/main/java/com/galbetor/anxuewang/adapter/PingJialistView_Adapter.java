/*
 * Shows one editable RatingBar per WeiDuBean and writes the user's choice back into that bean, so
 * the caller can read the ratings from its own list after editing. Rows are recycled through a
 * Holder in the view tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.WeiDuBean;
import com.galbetor.anxuewang.view.RatingBar;

import java.util.List;

public class PingJialistView_Adapter extends BaseAdapter {
    /**
     * Held by reference, so star changes made in getView are visible to whoever passed the list
     * in.
     */
    List<WeiDuBean> beans;
    Context context;


    public PingJialistView_Adapter(Context context, List<WeiDuBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pingjialist, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.ra_bar = (RatingBar) view.findViewById(R.id.ra_bar);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if ((beans != null) && (beans.size() > 0)) {
            WeiDuBean bean = beans.get(position);
            if (bean.getName() != null) {
                holder.tv_name.setText(bean.getName());
            }
            // The bar starts at the bean's stored star value before the change listener is
            // attached below.
            holder.ra_bar.setStar(bean.getStar());
        }
        // A new listener is attached on every bind, so a recycled view writes to the bean at its
        // current position. The float is cast to int, e.g. 3.5 becomes 3.
        holder.ra_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float i) {
                beans.get(position).setStar((int)i);
            }
        });
        return view;
    }


    private class Holder {
        TextView tv_name;
        ImageView img_select;
        RatingBar ra_bar;
    }
    private setClick setClick;

    public interface setClick {
        void onClick(int pos);
    }

    /**
     * Only stores the callback; getView does not call it.
     */
    public void setClickListener(setClick setC) {
        this.setClick = setC;

    }
}
