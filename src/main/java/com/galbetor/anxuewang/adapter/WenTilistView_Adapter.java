/*
 * Fills question rows from WenTiBean.RecordsBean items with the adapter_wentilist layout, putting
 * each record's title and content into two text views. The constructor keeps the list by
 * reference. A caller can register a setClick listener, but getView does not attach or call it in
 * this code.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.WenTiBean;

import java.util.List;

public class WenTilistView_Adapter extends BaseAdapter {
    Context context;
    List<WenTiBean.RecordsBean> recordsBeans;
    /**
     * Holds the listener given to setClickListener; it stays null until that method is called.
     */
    private setClick setClick;

    public WenTilistView_Adapter(Context context, List<WenTiBean.RecordsBean> top100Beans) {
        this.context = context;
        this.recordsBeans = top100Beans;
    }

    @Override
    public int getCount() {
        return recordsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return recordsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_wentilist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // A null title or content leaves that text view with whatever a recycled row showed
        // before.
        if (recordsBeans != null && recordsBeans.size() > 0) {
            if (recordsBeans.get(position).getTitle() != null) {
                holder.tv_name.setText(recordsBeans.get(position).getTitle());
            }
            if (recordsBeans.get(position).getContent() != null) {
                holder.tv_time.setText(recordsBeans.get(position).getContent());
            }
        }

        return convertView;
    }


    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setClickListener(WenTilistView_Adapter.setClick setClick) {
        this.setClick = setClick;
    }

    /**
     * Callback contract carrying the row position and a type string, for callers that react to row
     * actions.
     */
    public interface setClick {
        void onClick(int postion,String type);
    }

    private class Holder {
        TextView tv_name;
        TextView tv_time;

    }
}
