/*
 * Feeds FaguTypeBean entries into a grid, with one cell per entry built from the adapter_faguigrid
 * layout. Each cell shows the entry's name and an image that ImgLoader loads from the entry's src
 * into the cell's ImageView. A Holder stored as the view tag keeps both views, so recycled cells
 * skip the lookups.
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
import com.galbetor.anxuewang.bean.FaguTypeBean;
import com.galbetor.anxuewang.utils.ImgLoader;

import java.util.List;

public class FaguiGridView_Adapter extends BaseAdapter {
    Context context;
    List<FaguTypeBean> childTypeBeans;
    public FaguiGridView_Adapter(Context context, List<FaguTypeBean> childTypeBeans) {
        this.context=context;
        this.childTypeBeans=childTypeBeans;
    }
    @Override
    public int getCount() {
        return childTypeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return childTypeBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow the list order rather than the entries.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder=null;
        if(view==null){
            holder=new Holder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_faguigrid,null);
            holder.img_logo=view.findViewById(R.id.img_logo);
            holder.tv_name=view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(childTypeBeans!=null&& childTypeBeans.size()>0){
            if(childTypeBeans.get(i).getName()!=null){
                holder.tv_name.setText(childTypeBeans.get(i).getName());
            }
            // The image load runs on every bind, so a recycled cell is pointed at the current
            // entry's src.
            ImgLoader.display(context,childTypeBeans.get(i).getSrc(),holder.img_logo);
        }
        return view;
    }
    private class Holder{
        ImageView img_logo;
        TextView tv_name;
    }
}
