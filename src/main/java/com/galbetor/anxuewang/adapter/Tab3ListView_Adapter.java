/*
 * Binds the user's course records to list rows, reusing row views through a holder kept in each
 * view's tag. Each bind sets the name, cover and progress afresh, so a recycled row shows only the
 * current record. The adapter keeps the caller's list rather than a copy, so the caller changes
 * that list and then calls notifyDataSetChanged.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.MyKeCBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The user's courses: cover, course name and how much of it has been studied ("已学x%" with a
 * progress bar). getItem returns the course record, as MyKeCActivity reads it back through the
 * list view.
 */
public class Tab3ListView_Adapter extends BaseAdapter {
    Context context;
    List<MyKeCBean.RecordsBean> beans;

    public Tab3ListView_Adapter(Context context, List<MyKeCBean.RecordsBean> beans) {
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
        // The id is just the position; it does not identify the course.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // With a null parent, the layout_* attributes on the row's root are not applied when
            // inflating.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tab3list, null);
            holder.img_logo = (RoundedImageView) view.findViewById(R.id.img_logo);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.progress_bar_h = (ProgressBar) view.findViewById(R.id.progress_bar_h);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        MyKeCBean.RecordsBean bean = beans.get(i);
        holder.tv_name.setText(bean.getClassName() != null ? bean.getClassName() : "");
        // A null cover shows the placeholder, so a recycled row never keeps another course's image.
        Glide.with(context).load(bean.getCoverImg()).placeholder(R.mipmap.seiz_recommend).into(holder.img_logo);
        // The same clamped value drives both the bar and the label, so they never disagree.
        int progress = toPercent(bean.getCourseProgress());
        holder.progress_bar_h.setProgress(progress);
        holder.tv_num.setText("已学" + progress + "%");
        return view;
    }

    /**
     * The progress arrives as a percentage string such as "35" or "35.5"; anything unreadable
     * counts as 0, and the result is kept within 0..100.
     */
    private int toPercent(String progress) {
        if (progress == null) {
            return 0;
        }
        try {
            // The cast drops the fraction toward zero: "35.5" gives 35. "120" gives 120, which is
            // clamped to 100, and "-5" is clamped to 0. "NaN" parses but casts to 0.
            int value = (int) Float.parseFloat(progress.trim());
            return Math.max(0, Math.min(100, value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class Holder {
        RoundedImageView img_logo;
        TextView tv_name, tv_num;
        ProgressBar progress_bar_h;
    }
}
