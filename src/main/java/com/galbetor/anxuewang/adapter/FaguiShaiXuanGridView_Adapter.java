/*
 * Shows FaGuiSearchBean options as grid cells built from the adapter_tabshaixuangrid layout, each
 * labelled with the option's title. An option's checked flag picks its look. A checked option gets
 * the circle_bg_qianmaincolor1_10 background with main-color text, and an unchecked one gets the
 * circle_bg_hui_10 background with b666 text. The adapter only reads the flags, so changed flags
 * appear once the grid binds its cells again.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiSearchBean;

import java.util.List;

public class FaguiShaiXuanGridView_Adapter extends BaseAdapter {
    Context context;
    List<FaGuiSearchBean> childType;
    /**
     * The list is kept by reference, so later changes to its elements or their checked flags show
     * on the next bind.
     */
    public FaguiShaiXuanGridView_Adapter(Context context, List<FaGuiSearchBean> childType) {
        this.context=context;
        this.childType=childType;
    }
    @Override
    public int getCount() {
        return childType.size();
    }

    @Override
    public Object getItem(int i) {
        return childType.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder=null;
        if(view==null){
            holder=new Holder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_tabshaixuangrid,null);
            holder.tv_name=view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(childType!=null&& childType.size()>0){
            if(childType.get(i).getTitle()!=null){
                holder.tv_name.setText(childType.get(i).getTitle());
            }
            // Background and text color are both set in each branch, so a recycled cell reflects
            // the current option's state and not the one it showed before.
            if(childType.get(i).isChecked()){
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_qianmaincolor1_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
            }else {
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui_10));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            }
        }
        return view;
    }
    private class Holder{
        TextView  tv_name,tv_line;
    }
}
