/*
 * Shows a grid of selectable labels from JiuCuoBean items, with each cell inflated from
 * adapter_tabshaixuangrid and styled by the item's checked flag. The adapter only reads isChecked
 * and never changes it. Cells are reused through a Holder kept in the view's tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JiuCuoBean;

import java.util.List;

public class JiuCuoGridView_Adapter extends BaseAdapter {
    Context context;
    List<JiuCuoBean> list;

    public JiuCuoGridView_Adapter(Context context, List<JiuCuoBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // The cell is inflated without a parent, so its root does not receive layout
            // parameters from a parent at this point.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tabshaixuangrid, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != list && list.size() > 0) {
            if (list.get(position).getName() != null) {
                holder.tv_name.setText(list.get(position).getName());
            }
            // Both branches set the background and the text colour, so a recycled cell always
            // takes the style of its current item. Checked cells get the main-colour background
            // with white text, and unchecked cells get the grey background with b333 text.
            if (list.get(position).isChecked()) {
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_maincolor_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }
        }
        return convertView;
    }

    private class Holder {
        TextView tv_line, tv_name;
    }
}
