/*
 * Fills leaderboard rows from Top100Bean items with the adapter_toplist layout, showing name,
 * avatar, rank marker and growth points. The constructor keeps the list by reference, so changes
 * to it appear on the next getView. Each bind resets the rank marker before setting it, because
 * rows are recycled.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TopListView_Adapter extends BaseAdapter {
    Context context;
    List<Top100Bean> top100Beans;

    public TopListView_Adapter(Context context, List<Top100Bean> top100Beans) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Only five views are looked up and cached in the Holder. Other children of
        // adapter_toplist are left as the layout defines them.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_toplist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_top = convertView.findViewById(R.id.tv_top);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.img_top = convertView.findViewById(R.id.img_top);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (top100Beans != null && top100Beans.size() > 0) {
            Top100Bean top100Bean = top100Beans.get(position);
            // A null name leaves the recycled row's earlier name in place.
            if (top100Bean != null && top100Bean.getName() != null) {
                holder.tv_name.setText(top100Bean.getName());
            }
            if (top100Bean != null && top100Bean.getName() != null) {
                holder.tv_name.setText(top100Bean.getName());
            }
            // Loads the avatar URL with Glide through the adapter's context. A null URL loads the
            // bundled seiz_news image instead, so a recycled row never keeps the previous avatar.
            if (top100Bean != null && top100Bean.getAvatar() != null) {
                Glide.with(context).load(top100Bean.getAvatar()).into(holder.img_head);
            } else {
                Glide.with(context).load(R.mipmap.seiz_news).into(holder.img_head);
            }


            // Starts every row in text mode for the rank, then switches to an icon only for ranks
            // 1 to 3.
            holder.img_top.setVisibility(View.GONE);
            holder.tv_top.setVisibility(View.VISIBLE);

            // A rank of 0 or below skips every branch, leaving tv_top visible with whatever text
            // it held before.
            if (top100Bean.getRank() > 0) {
                if (top100Bean.getRank() == 1) {
                    holder.img_top.setImageResource(R.mipmap.first_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else if (top100Bean.getRank() == 2) {
                    holder.img_top.setImageResource(R.mipmap.second_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else if (top100Bean.getRank() == 3) {
                    holder.img_top.setImageResource(R.mipmap.third_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else {
                    // Ranks from 4 upward appear as numbers; for example, rank 12 displays "12".
                    holder.tv_top.setText("" + top100Bean.getRank());
                }
            }
            // Growth points are followed by the 分 suffix; for example, 35 points shows "35分". Zero
            // or negative points show "0分".
            if (top100Bean.getGrowPoints() > 0) {
                holder.tv_num.setText(top100Bean.getGrowPoints() + "分");
            } else {
                holder.tv_num.setText("0分");
            }
        }

        return convertView;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_top;
        RoundedImageView img_head;
        ImageView img_top;

    }
}
