/*
 * Shows section catalog entries as single-line names in adapter_kectab1list rows. Second-level
 * titles are indented, and an entry is drawn dark or grey by its click flag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCStudyBean;

import java.util.List;

public class KeCStudyListView_Adapter extends BaseAdapter {
    Context context;
    List<KeCStudyBean.SectionCatalogsBean> children;

    public KeCStudyListView_Adapter(Context context, List<KeCStudyBean.SectionCatalogsBean> children) {
        this.context = context;
        this.children = children;

    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            // Shares its layout with the tab-one catalog adapters, but only tv_name and img_suo
            // are looked up here, and getView never changes img_suo.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab1list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.img_suo = (TextView) view.findViewById(R.id.img_suo);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (children != null && children.size() > 0) {
            if (children.get(i).getTitle() != null) {
                // Items of type "resource_second_title" get six leading spaces as indentation, so
                // "Lesson 1" is shown as "      Lesson 1". A null type or title falls through to
                // the plain branch or skips the text.
                if(children.get(i).getCataLogType()!=null&&children.get(i).getCataLogType().equals("resource_second_title")){
                    holder.tv_name.setText("      " +children.get(i).getTitle());
                }else {
                    holder.tv_name.setText(children.get(i).getTitle());
                }
            }
            // Entries flagged as clicked use the darker b333 colour and all others use b99999. The
            // colour is set on every bind, so recycled rows never keep the old colour.
            if (children.get(i).isClick()) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b99999));

            }


        }
        return view;
    }

    private class Holder {
        TextView tv_name, img_suo;
    }
}
