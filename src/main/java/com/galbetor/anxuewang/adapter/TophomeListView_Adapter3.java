/*
 * Fills numbered rows from JianGuanBean2 items with the adapter_tophome1 layout, showing a rank, a
 * company name, a name and a maximum score. The rank is the list position plus one. The type
 * stored by setType is not read by getView.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JianGuanBean2;

import java.util.List;

public class TophomeListView_Adapter3 extends BaseAdapter {
    Context context;
    List<JianGuanBean2> top100Beans;
    private String type;

    public TophomeListView_Adapter3(Context context, List<JianGuanBean2> top100Beans) {
        this.context = context;
        this.top100Beans = top100Beans;
    }

    @Override
    public int getCount() {
        return top100Beans.size();
    }

    @Override
    public Object getItem(int position) {
        return top100Beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Inflates adapter_tophome1 once per new row and caches four text views in a Holder stored
        // as the view tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tophome1, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_qyname = convertView.findViewById(R.id.tv_qyname);
            holder.tv_tishu = convertView.findViewById(R.id.tv_tishu);
            holder.tv_top = convertView.findViewById(R.id.tv_top);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (top100Beans != null && top100Beans.size() > 0) {
            // Numbers rows by position, so the first item shows "1"; the list's order alone
            // decides the ranking.
            holder.tv_top.setText("" + (position + 1));
            if (top100Beans.get(position).getCompanyName() != null) {
                holder.tv_qyname.setText(top100Beans.get(position).getCompanyName());
            }
            if (top100Beans.get(position).getName() != null) {
                holder.tv_name.setText(top100Beans.get(position).getName());
            }
            // getMaxScore's value is passed to setText unchanged and only when it is not null. A
            // null score leaves the recycled row's previous text.
            if (top100Beans.get(position).getMaxScore() != null) {
                holder.tv_tishu.setText(top100Beans.get(position).getMaxScore());
            }
        }

        return convertView;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_qyname;
        TextView tv_top;
        TextView tv_tishu;


    }
}
