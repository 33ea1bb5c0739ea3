/*
 * Shows one row per child category with its title, indented by four spaces and coloured by the
 * child's check flag. FaGuiTabListView_Adapter uses it as the nested list for each parent
 * category. Rows reuse their views through a Holder in the view tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiTab;

import java.util.List;

public class FaGuiTab1ListView_Adapter extends BaseAdapter {
    Context context;

    List<FaGuiTab.ChildrenBean> children;

    public FaGuiTab1ListView_Adapter(Context context, List<FaGuiTab.ChildrenBean> children) {
        this.context = context;
        this.children = children;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // Only a new row inflates the layout; a recycled row gets its Holder back from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab1list, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.img_suo = view.findViewById(R.id.img_suo);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (children != null && children.size() > 0) {
            if (children.get(position).getCatTitle() != null) {
                // The four leading spaces indent the child title under its parent row.
                holder.tv_name.setText("    " + children.get(position).getCatTitle());
            }
            // Checked children use mainco2 and unchecked ones use b333. Both branches set a
            // colour, so a recycled row drops the previous child's colour.
            if (children.get(position).isCheck()) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco2));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }
        }


        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView img_suo;

    }

}
