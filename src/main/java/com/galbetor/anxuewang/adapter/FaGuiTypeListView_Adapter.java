/*
 * Binds FaguTypeBean entries to rows of the adapter_faguitype layout, each row holding a name and
 * a line indicator. An entry's checked flag drives its look. A checked entry gets larger text and
 * a white line, and an unchecked one gets smaller text and a transparent line. Rows are recycled
 * through a Holder kept in the view tag, so the size, line color and text are all set again on
 * each bind.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaguTypeBean;
import com.galbetor.anxuewang.utils.Util;

import java.util.List;

public class FaGuiTypeListView_Adapter extends BaseAdapter {
    Context context;
    List<FaguTypeBean> beans;

    public FaGuiTypeListView_Adapter(Context context, List<FaguTypeBean> beans) {
        this.context=context;
        this.beans=beans;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder=null;
        if(view==null){
            holder=new Holder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_faguitype,null);
            holder.tv_line=view.findViewById(R.id.tv_line);
            holder.tv_name=view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(beans!=null&&beans.size()>0){
            Util.dp2px(8);
            Util.dp2px(7);

            if(beans.get(position).isChecked()){
                // setTextSize with a bare number uses scaled pixels, so checked rows are 16sp
                // against 14sp for the others.
                holder.tv_name.setTextSize(16);
                holder.tv_line.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else {
                holder.tv_name.setTextSize(14);
                holder.tv_line.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
            if(beans.get(position).getName()!=null){
                holder.tv_name.setText(beans.get(position).getName());
            }else {
                // Clearing the text matters because a recycled row would otherwise still show the
                // name of the entry it held before.
                holder.tv_name.setText("");
            }
        }
        return view;
    }
    private class Holder{
        TextView tv_line,tv_name;
    }
}
