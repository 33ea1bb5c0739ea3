/*
 * Displays read-only ratings: each aspect row shows its name, a RatingBar set to the aspect's star
 * value and the same value followed by "分". A click callback can be stored through
 * setClickListener, but getView attaches no listener, so rows do not report clicks.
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
import com.galbetor.anxuewang.bean.KeCPingJiaBean;
import com.galbetor.anxuewang.view.RatingBar;

import java.util.List;

public class PingJialistView1_Adapter extends BaseAdapter {
    List<KeCPingJiaBean.RecordsBean.AspectListBean> beans;
    Context context;


    public PingJialistView1_Adapter(Context context, List<KeCPingJiaBean.RecordsBean.AspectListBean> beans) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pingjialist1, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_star = (TextView) view.findViewById(R.id.tv_star);
            holder.ra_bar = (RatingBar) view.findViewById(R.id.ra_bar);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if ((beans != null) && (beans.size() > 0)) {
            // Reads the bean once per bind and uses the same value for both the bar and the text.
            KeCPingJiaBean.RecordsBean.AspectListBean bean = beans.get(i);
            if (bean.getName() != null) {
                holder.tv_name.setText(bean.getName());
            }

            // The bar and the label both show getStar, e.g. 4 gives four stars and "4分".
            holder.ra_bar.setStar(bean.getStar());
            holder.tv_star.setText(bean.getStar()+"分");
        }
        return view;
    }


    /**
     * Cached child views of one row, kept in the row's tag.
     */
    private class Holder {
        TextView tv_name,tv_star;
        ImageView img_select;
        RatingBar ra_bar;
    }
    private setClick setClick;

    public interface setClick {
        void onClick(int pos);
    }

    /**
     * Replaces any earlier callback; stores it only, since nothing in this adapter calls it.
     */
    public void setClickListener(setClick setC) {
        this.setClick = setC;

    }
}
