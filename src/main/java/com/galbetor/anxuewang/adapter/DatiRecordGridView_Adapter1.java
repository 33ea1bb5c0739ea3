/*
 * Draws a numbered grid for reviewing a test, one cell per JieXiBean.QuestionsBean. Each cell's
 * background shows whether the question was answered right, answered wrong, or left unanswered.
 * getView reuses cells through a Holder tag and sets the background on each bind when the list is
 * non-empty, so a reused cell takes the current question's state.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.JieXiBean;

import java.util.List;

public class DatiRecordGridView_Adapter1 extends BaseAdapter {

    Context context;
    List<JieXiBean.QuestionsBean> beans;

    public DatiRecordGridView_Adapter1(Context context, List<JieXiBean.QuestionsBean> beans){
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
        // The number comes from the position plus one, so the first question shows 1.
        holder.tv_num.setText(""  + (position + 1));

        if(beans != null && beans.size() > 0){
            // IsUserRight is a string here, and only "1" counts as right. Otherwise a non-empty
            // user answer gives circle_red1 and a null or empty one gives circle_hui1. For
            // example, "0" with answer C gives circle_red1, and "0" with an empty answer gives
            // circle_hui1.
            if(beans.get(position).getIsUserRight().equals("1")){          //对
                holder.tv_num.setBackgroundResource(R.drawable.bg_home_indicator_selected);
            }else {
                if(beans.get(position).getUserAnswer()!= null && beans.get(position).getUserAnswer().length() > 0) {       //错
                    holder.tv_num.setBackgroundResource(R.drawable.circle_red1);
                }else {
                    holder.tv_num.setBackgroundResource(R.drawable.circle_hui1);
                }
            }
        }

        return convertView;
    }

    private class Holder{
        private TextView tv_num;
    }

}
