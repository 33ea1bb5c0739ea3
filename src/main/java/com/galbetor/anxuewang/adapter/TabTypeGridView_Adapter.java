/*
 * Binds a list of TypeBean items to grid cells that each show one label. Checked items get the
 * main-colour background and text, and the others are drawn in grey. The adapter keeps no
 * selection of its own: it reads isChecked() from the list on every getView call, so list changes
 * show once the grid redraws.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TypeBean;

import java.util.List;

public class TabTypeGridView_Adapter extends BaseAdapter {
    Context context;
    List <TypeBean>childType;
    public TabTypeGridView_Adapter(Context context, List <TypeBean>childType) {
        this.context=context;
        this.childType=childType;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the constructor must be given a non-null
        // list.
        return childType.size();
    }

    @Override
    public Object getItem(int position) {
        return childType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new cell is inflated and its TextView is looked up only once, then stored in the
        // view's tag, so a recycled convertView skips findViewById.
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tabshaixuangrid1, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != childType && childType.size()>0){
            if (childType.get(position).getLabel() != null){
                holder.tv_name.setText(childType.get(position).getLabel());
            }
            // Both branches set the background and the text colour, so a recycled cell that last
            // showed a checked item is reset when its new item is unchecked.
            if (childType.get(position).isChecked()){
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_qianmaincolor1_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
            }else {
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }
        }
        return convertView;
    }
    //设立一个Holder内部类，方便加载组件
    private class Holder {
       TextView tv_name,tv_line;
    }
}
