/*
 * Binds a list of FaguiTypeBean child entries to rows of the adapter_fagui2list layout, one row
 * per list element and in list order. Each row shows the entry's name with its hit count, and the
 * entry's checked flag sets the text color. Rows are recycled through a Holder stored in the view
 * tag, so the text view is looked up only once per row view.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaguiTypeBean;

import java.util.List;

public class FaGuiType1ListView_Adapter extends BaseAdapter {
    Context context;
    List<FaguiTypeBean.ChildrenBean> children;
    public FaGuiType1ListView_Adapter(Context context, List<FaguiTypeBean.ChildrenBean> children) {
        this.context=context;
        this.children=children;
    }
    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int i) {
        return children.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so it carries no identity of the entry itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder=null;
        if(view==null){
            holder=new Holder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_fagui2list,null);
            holder.tv_name=view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(children!=null&&children.size()>0){
            if(children.get(i).getName()!=null){
                // For example, a child named Civil with hit count 12 is shown as "Civil （12）",
                // using full-width parentheses.
                holder.tv_name.setText(children.get(i).getName()+" （"+children.get(i).getHitCount()+"）");
            }
            // Both color branches set a color on every bind, so a recycled row does not keep the
            // highlight of the entry it showed before.
            if(children.get(i).isChecked()){
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
            }else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            }

        }
        return view;
    }
    private class Holder{
        TextView img_suo,tv_name;
    }
}
