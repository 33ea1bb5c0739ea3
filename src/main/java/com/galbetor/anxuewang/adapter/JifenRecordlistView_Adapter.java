/*
 * Binds points-change records to rows of the adapter_testrecordlist layout, showing each record's
 * description, its creation time and the points added. getView inflates a row only when no
 * recycled view is given and caches its text views in a Holder stored as the tag. The score field
 * of the layout is hidden on every bind.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JifenRecordBean;

import java.util.List;

public class JifenRecordlistView_Adapter extends BaseAdapter {
    Context context;
    /**
     * The list is held by reference, and getCount calls size on it directly.
     */
    List<JifenRecordBean.RecordsBean> list;


    public JifenRecordlistView_Adapter(Context context, List<JifenRecordBean.RecordsBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testrecordlist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_defen = (TextView) convertView.findViewById(R.id.tv_defen);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != list && list.size() > 0) {
            if (list.get(position).getItemDesc() != null) {
                holder.tv_name.setText(list.get(position).getItemDesc());
            }
            holder.tv_defen.setVisibility(View.GONE);
            if (list.get(position).getCreateTime() != null) {
                holder.tv_time.setText(list.get(position).getCreateTime());
            }



            // Concatenating with an empty string turns the value into a String, so the
            // CharSequence form of setText is used rather than the form that takes a resource id.
            // If the getter returns a null object, the row shows the text null.
            holder.tv_num.setText(list.get(position).getAddPoint()+ "");
        }
        return convertView;
    }

    private class Holder {
        TextView tv_num,tv_name,tv_time,tv_defen;
    }

}
