/*
 * Binds top-level FaguiTypeBean entries to rows of the adapter_fagui2list layout, each shown as a
 * name with its hit count. An entry that has children gets a trailing icon_more drawable. The
 * checked entry is shown with main-color text on a white background, while the others use grey
 * text on the mybg color. A Holder in the view tag caches the row's text views across recycling.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaguiTypeBean;

import java.util.List;

public class Fagui2ListView_Adapter extends BaseAdapter {
    Context context;
    List<FaguiTypeBean> beanList;
    public Fagui2ListView_Adapter(Context context, List<FaguiTypeBean> beanList) {
        this.context=context;
        this.beanList=beanList;
    }
    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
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
            view= LayoutInflater.from(context).inflate(R.layout.adapter_fagui2list,null);
            holder.tv_name1=view.findViewById(R.id.tv_name1);
            holder.tv_name=view.findViewById(R.id.tv_name);

            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_more);
        // The compound drawables are cleared first to reset a recycled row, so the arrow appears
        // only when the current entry has children.
        holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if(beanList!=null&&beanList.size()>0){
            if(beanList.get(i).getName()!=null){
                // For example, an entry named Labor with hit count 5 becomes "Labor （5）".
                holder.tv_name.setText(beanList.get(i).getName()+" （"+beanList.get(i).getHitCount()+"）");
            }
            // The drawable goes in the third slot, which is the right side, and is sized by its
            // own intrinsic bounds.
            if(beanList.get(i).getChildren().size()>0){
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            // Text color and background are both set in each branch, so the highlight follows the
            // current entry and not the row's previous one.
            if(beanList.get(i).isChecked()){
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                holder.tv_name.setBackgroundResource(R.color.white);
            }else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
                holder.tv_name.setBackgroundResource(R.color.mybg);
            }

        }
        return view;
    }
    private class Holder{
        TextView  tv_name1,tv_name;
    }
}
