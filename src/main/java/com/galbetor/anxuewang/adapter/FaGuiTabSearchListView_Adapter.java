/*
 * Shows search results, one row per record, with a chapter title and content text. Both are
 * rendered through Html.fromHtml, so markup in the text becomes styled spans. Rows reuse their two
 * TextViews through a Holder in the view tag, and the record list from the constructor is stored
 * as a reference and read directly.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiTabSearchBean;

import java.util.List;

public class FaGuiTabSearchListView_Adapter extends BaseAdapter {
    Context context;

    List<FaGuiTabSearchBean.RecordsBean> beans;

    public FaGuiTabSearchListView_Adapter(Context context, List<FaGuiTabSearchBean.RecordsBean> beans) {
        this.context = context;
        this.beans = beans;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // Only a new row inflates the layout and looks up its views; recycled rows read the Holder
        // from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_faguitabsearchlist, null);
            holder.tv_zhangjie = view.findViewById(R.id.tv_zhangjie);
            holder.tv_name = view.findViewById(R.id.tv_name);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {
            // Each field is set only when it is non-null, so a null value keeps whatever the row
            // showed before.
            if (beans.get(position).getChapterTitle() != null) {
                holder.tv_zhangjie.setText(Html.fromHtml(beans.get(position).getChapterTitle()));
            }
            if (beans.get(position).getContent() != null) {
                holder.tv_name.setText(Html.fromHtml(beans.get(position).getContent()));
            }
        }


        return view;
    }

    private class Holder {
        TextView tv_name;

        TextView tv_zhangjie;

    }

}
