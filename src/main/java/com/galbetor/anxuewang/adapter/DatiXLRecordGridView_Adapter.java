/*
 * Fills a grid of numbered cells for the questions of a test and colours each one by whether the
 * user's answer was right, wrong or missing. Cells reuse their TextView through a Holder kept in
 * the view tag. The question list from the constructor is stored as a reference and read directly.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;

import java.util.List;

/**
 * 考试记录
 */

public class DatiXLRecordGridView_Adapter extends BaseAdapter {
    Context context;

    List<QiYeTestNewBean.QuesBean> beans;

    public DatiXLRecordGridView_Adapter(Context context, List<QiYeTestNewBean.QuesBean> beans) {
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
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_datirecordgrid, null);
            holder.tv_num = view.findViewById(R.id.tv_num);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Labels are one-based, so the first cell reads "1".
        holder.tv_num.setText((position + 1) + "");
        if (beans != null && beans.size() > 0) {
            // isAnswerRight == 1 is checked first. Otherwise a non-empty userAnswer list marks the
            // cell red, and a null or empty list leaves it grey, so an unanswered question never
            // shows red.
            if (beans.get(position).getIsAnswerRight() == 1) {
                holder.tv_num.setBackgroundResource(R.drawable.bg_home_indicator_selected);
            } else if (beans.get(position).getUserAnswer() != null && beans.get(position).getUserAnswer().size() > 0) {
                holder.tv_num.setBackgroundResource(R.drawable.circle_red1);
            } else {
                holder.tv_num.setBackgroundResource(R.drawable.circle_bg_hui1_20);
            }
        }


        return view;
    }

    private class Holder {
        TextView tv_num;
    }

}
