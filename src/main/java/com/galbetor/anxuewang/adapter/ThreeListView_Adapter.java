/*
 * Binds course evaluations to rows. Each row shows the reviewer's name and avatar, the average
 * star value, the review text, the time and a nested list of per-aspect entries. getView inflates
 * adapter_threelist once per recycled row and keeps its views in a Holder. On each bind it loads
 * the avatar through Glide and, when the record has an aspect list, gives the nested Mylistview a
 * new PingJialistView1_Adapter over that list.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCPingJiaBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class ThreeListView_Adapter extends BaseAdapter {
    Context context;
    List<KeCPingJiaBean.RecordsBean> beanList;

    public ThreeListView_Adapter(Context context, List<KeCPingJiaBean.RecordsBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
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
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_threelist, null);
            holder.tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            holder.list_view = (Mylistview) inflate.findViewById(R.id.list_view);
            holder.img_head = (ImageView) inflate.findViewById(R.id.img_head);
            holder.tv_star = (TextView) inflate.findViewById(R.id.tv_star);
            holder.progress_bar_h = (ProgressBar) inflate.findViewById(R.id.progress_bar_h);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (beanList!=null&&beanList.size()>0){
            if (beanList.get(i).getUsername()!=null){
                holder.tv_name.setText(beanList.get(i).getUsername());
            }
            if (beanList.get(i).getAvatar()!=null){
                // Glide loads the image asynchronously. Starting a new load into the same
                // ImageView replaces any earlier request for it, so a recycled row ends up with
                // the current reviewer's image.
                Glide.with(context).load(beanList.get(i).getAvatar()).into(holder.img_head);
            }
            // Concatenating with an empty string turns the numeric average into its string form
            // for display.
            holder.tv_star.setText(""+beanList.get(i).getAveStar());
            if (beanList.get(i).getEvaluateText()!=null){
                holder.tv_content.setText(beanList.get(i).getEvaluateText());
            }
            if (beanList.get(i).getAspectList()!=null){
                // A new adapter is built on every bind, so the nested list shows this record's
                // aspects and not those of the record the row was recycled from.
                PingJialistView1_Adapter itemAdapter = new PingJialistView1_Adapter(context, beanList.get(i).getAspectList());
                holder.list_view.setAdapter(itemAdapter);
            }
            if (beanList.get(i).getCreateTime()!=null){
                // The creation time is written into tv_num.
                holder.tv_num.setText(beanList.get(i).getCreateTime());
            }

        }

        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_star;
        TextView tv_content;
        ImageView img_head;
        TextView tv_num;
        Mylistview list_view;
        ProgressBar progress_bar_h;
    }
}
