/*
 * Draws a numbered grid summarising an answer record, one cell per DaTiRecordGridBean. Each cell's
 * background shows one of three states: answered right, answered wrong, or not answered. getView
 * reuses cells through a Holder tag and sets a background on every bind when the list is
 * non-empty, so reused cells take the current state.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DaTiRecordGridBean;

import java.util.List;

public class DatiRecordGridView_Adapter extends BaseAdapter {

    Context context;
    List<DaTiRecordGridBean> beans;

    public DatiRecordGridView_Adapter(Context context, List<DaTiRecordGridBean> beans){
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datirecordgrid, null);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The number comes from the position plus one, not from the bean.
        holder.tv_num.setText(""  + (position + 1));

        if(beans != null && beans.size() > 0){
            // Only an IsAnswerRight of exactly 1 counts as right. Otherwise a non-empty user
            // answer means a wrong answer (circle_red1), and a null or empty one means unanswered
            // (circle_bg_hui1_20). For example, 0 with answer B gives circle_red1, and 0 with an
            // empty answer gives circle_bg_hui1_20.
            if(beans.get(position).getIsAnswerRight() == 1){          //对
                holder.tv_num.setBackgroundResource(R.drawable.bg_home_indicator_selected);
            }else {
                if(beans.get(position).getUserAnswer()!= null && beans.get(position).getUserAnswer().length() > 0) {       //错
                    holder.tv_num.setBackgroundResource(R.drawable.circle_red1);
                }else {
                    holder.tv_num.setBackgroundResource(R.drawable.circle_bg_hui1_20);
                }
            }
        }

        return convertView;
    }

    private class Holder{
        private TextView tv_num;
    }

}
