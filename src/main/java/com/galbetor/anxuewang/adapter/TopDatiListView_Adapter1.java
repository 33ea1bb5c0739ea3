/*
 * Fills ListView rows from a list of BuMenBean items, showing one name per row from the
 * adapter_toplist1 layout. The constructor keeps the list by reference, so getCount, getItem and
 * getView read whatever the list holds when they run. setType has to be called before the first
 * getView, because getView calls type.equals("2") to choose which name field to show.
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
import com.galbetor.anxuewang.bean.BuMenBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TopDatiListView_Adapter1 extends BaseAdapter {
    Context context;
    List<BuMenBean> top100Beans;
    private String type;

    public TopDatiListView_Adapter1(Context context, List<BuMenBean> top100Beans) {
        this.context = context;
        this.top100Beans = top100Beans;
    }

    @Override
    public int getCount() {
        return top100Beans.size();
    }

    @Override
    public Object getItem(int position) {
        return top100Beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids change whenever items are inserted or
        // removed ahead of a row.
        return position;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are cached in a Holder set as the view's tag. Recycled rows read the Holder
        // back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_toplist1, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_top = convertView.findViewById(R.id.tv_top);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.img_top = convertView.findViewById(R.id.img_top);
            holder.tv_qyname = convertView.findViewById(R.id.tv_qyname);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (top100Beans != null && top100Beans.size() > 0) {
            BuMenBean top100Bean = top100Beans.get(position);
            // The rank badge, rank text, company line and avatar are hidden on every bind,
            // including recycled rows, so this layout only ever shows the name.
            holder.img_top.setVisibility(View.GONE);
            holder.tv_top.setVisibility(View.GONE);
            holder.tv_qyname.setVisibility(View.GONE);
            holder.img_head.setVisibility(View.GONE);
            // With type "2" the row shows getName; any other value shows getAreaName. A null name
            // leaves the text the recycled row already had.
            if (type.equals("2")) {
                if (top100Bean != null && top100Bean.getName() != null) {
                    holder.tv_name.setText(top100Bean.getName());
                }
            } else {
                if (top100Bean != null && top100Bean.getAreaName() != null) {
                    holder.tv_name.setText(top100Bean.getAreaName());
                }
            }
        }

        return convertView;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_qyname;
        TextView tv_num;
        TextView tv_top;
        RoundedImageView img_head;
        ImageView img_top;

    }
}
