/*
 * Fills numbered rows from JianGuanBean1 items with the adapter_tophome layout, showing a company
 * name and, depending on the type, a department name. The number shown is the list position plus
 * one, not a value from the bean. setType controls whether the department line appears and is
 * checked for null, so it is optional.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JianGuanBean1;

import java.util.List;

public class TophomeListView_Adapter2 extends BaseAdapter {
    Context context;
    List<JianGuanBean1> top100Beans;
    private String type;

    public TophomeListView_Adapter2(Context context, List<JianGuanBean1> jianGuanBeans) {
        this.context = context;
        this.top100Beans = jianGuanBeans;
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
        // Caches the row's views in a Holder stored as the view tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tophome, null);
            holder.tv_qyname = convertView.findViewById(R.id.tv_qyname);
            holder.tv_top = convertView.findViewById(R.id.tv_top);
            holder.tv_canyu = convertView.findViewById(R.id.tv_canyu);
            holder.ll_bg = convertView.findViewById(R.id.ll_bg);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (top100Beans != null && top100Beans.size() > 0) {
            // The displayed rank comes only from the position. Position 0 shows "1" and position 9
            // shows "10", so the list must already be in ranking order.
            holder.tv_top.setText("" + (position + 1));

            if (top100Beans.get(position).getCompanyName() != null) {
                holder.tv_qyname.setText(top100Beans.get(position).getCompanyName());
            }
            if (top100Beans.get(position).getDeptName() != null) {
                holder.tv_canyu.setText(top100Beans.get(position).getDeptName());
            }
            // Type "1" hides the department line. Any other value, including null, shows it again,
            // which matters on recycled rows where it may have been hidden.
            if (type != null && type.equals("1")) {
                holder.tv_canyu.setVisibility(View.GONE);
            } else {
                holder.tv_canyu.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    private class Holder {
        TextView tv_qyname;
        TextView tv_canyu;
        TextView tv_top;
        LinearLayout ll_bg;

    }
}
