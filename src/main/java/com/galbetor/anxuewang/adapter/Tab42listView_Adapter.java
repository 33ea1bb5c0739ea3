package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.Tab4Bean;

import java.util.List;

/**
 * Rows of "历史上的今天" articles for Tab42Fragment and Tab42Activity: each row shows the article
 * title, and the caller opens the article on a row click.
 */
public class Tab42listView_Adapter extends BaseAdapter {
    Context context;
    List<Tab4Bean.RecordsBean> recordsBeans;

    public Tab42listView_Adapter(Context context, List<Tab4Bean.RecordsBean> recordsBeans) {
        this.context = context;
        this.recordsBeans = recordsBeans;
    }

    @Override
    public int getCount() {
        return recordsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return recordsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tab4list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        String title = recordsBeans.get(i).getTitle();
        holder.tv_name.setText(title != null ? title : "");
        return view;
    }

    private class Holder {
        TextView tv_name;
    }
}
