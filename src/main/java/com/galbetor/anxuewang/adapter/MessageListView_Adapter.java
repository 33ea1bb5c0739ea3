/*
 * Binds message records to rows showing a title and content text, colouring the title by read
 * state. Rows are recycled through a Holder kept in each view's tag.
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

public class MessageListView_Adapter extends BaseAdapter {
    /**
     * Held by reference and read by position in getCount and getView; must be non-null.
     */
    List<WenTiBean.RecordsBean> recordsBeans;
    Context context;


    public MessageListView_Adapter(Context context, List<WenTiBean.RecordsBean> recordsBeans) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        // The layout is inflated once per recycled view, and its two text views are cached in the
        // tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_messagelist, null);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if ((recordsBeans != null) && (recordsBeans.size() > 0)) {
            // Title and content are written only when non-null; if one is null, the text view is
            // left as it was.
            if (recordsBeans.get(i).getTitle() != null) {
                holder.tv_name.setText(recordsBeans.get(i).getTitle());
            }
            if (recordsBeans.get(i).getContent() != null) {
                holder.tv_num.setText(recordsBeans.get(i).getContent());
            }

            // getIsRead must be non-null. "1" gives the b666 title colour, and any other value
            // gives b333.
            if (recordsBeans.get(i).getIsRead().equals("1")) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }
        }
        return view;
    }

    private class Holder {
        TextView tv_name, tv_num;
    }

}
