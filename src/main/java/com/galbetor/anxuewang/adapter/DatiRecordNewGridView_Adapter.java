/*
 * Fills a grid of numbered cells, one per question in a test record, and colours each cell by that
 * question's status. getView inflates a cell layout only when no view is passed in, and keeps its
 * TextView in a Holder stored as the view's tag, so recycled cells skip the lookup. The list
 * passed to the constructor is stored as a reference, so changes to it appear the next time the
 * grid redraws.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TestRecordNewBean;

import java.util.List;

/**
 * 考试记录
 */

public class DatiRecordNewGridView_Adapter extends BaseAdapter {
    Context context;

    List<TestRecordNewBean.QueListBean> beans;

    public DatiRecordNewGridView_Adapter(Context context, List<TestRecordNewBean.QueListBean> beans) {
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
        Holder holder = null;
        // A null view means there is no cell to recycle; otherwise the tag set below holds the
        // Holder for the reused cell.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_datirecordgrid, null);
            holder.tv_num = view.findViewById(R.id.tv_num);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Cell numbers start at one: position 0 shows "1" and position 9 shows "10".
        holder.tv_num.setText((position + 1) + "");
        if (beans != null && beans.size() > 0) {
            // Status 1 gets the selected background, 0 gets the red circle, and any other value,
            // such as 2 or -1, gets the grey circle.
            if (beans.get(position).getStatus() == 1) {
                holder.tv_num.setBackgroundResource(R.drawable.bg_home_indicator_selected);
            } else if (beans.get(position).getStatus() == 0) {
                holder.tv_num.setBackgroundResource(R.drawable.circle_red1);
            } else {
                holder.tv_num.setBackgroundResource(R.drawable.circle_bg_hui1_20);
            }
        }


        return view;
    }

    private class Holder {
        TextView tv_num;
    }

}
