/*
 * Renders the options of an answered question from QiYeTestNewBean for review, writing each option
 * as its idFlag, 、 and description. Each option carries the question type, the right answer and
 * the user's answer, so getView alone decides the icon and text color for each row. Types 1 and 3
 * use radio icons and type 2 uses checkbox icons. An option that is both right and chosen gets a
 * correct icon with mainco, and one that is chosen but not right gets an error icon with red1.
 * There is no click handling.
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
import com.galbetor.anxuewang.bean.QiYeTestNewBean;

import java.util.List;

public class DaTiXLjiexiListView_Adapter extends BaseAdapter {
    List<QiYeTestNewBean.QuesBean.OptionsBean> beans;
    Context context;

    public DaTiXLjiexiListView_Adapter(Context context, List<QiYeTestNewBean.QuesBean.OptionsBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public int getCount() {
        return beans.size();
    }

    public Object getItem(int position) {
        return beans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        private TextView tv_name;
        ImageView img_select;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        if (beans != null && beans.size() > 0) {
            QiYeTestNewBean.QuesBean.OptionsBean bean = beans.get(position);
            if (beans.get(position).getIdFlag() != null) {
                holder.tv_name.setText(beans.get(position).getIdFlag()+ "、" + beans.get(position).getOpDesc());
            }
            // The color goes back to b666 before the type checks, so a recycled row loses the
            // color of an earlier option. Options the user did not choose, even right ones, stay
            // grey with the plain icon.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            // Each branch first sets the plain icon for the same reason; a queType other than 1, 2
            // or 3 sets no icon, so the image of the reused row stays.
            if (bean.getQueType() == 1) {
                holder.img_select.setImageResource(R.mipmap.radio);
                // Example: if the right answer holds this option's id and the user answer holds it
                // too, the row shows radio_correct in mainco. If only the user answer holds it,
                // the row shows radio_error in red1. If the user answer lacks it, nothing changes.
                if (bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.radio_correct);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                } else if (!bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.radio_error);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                }
            } else if (bean.getQueType() == 3) {
                holder.img_select.setImageResource(R.mipmap.radio);
                if (bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.radio_correct);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                } else if (!bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.radio_error);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                }
            } else if (bean.getQueType() == 2) {
                holder.img_select.setImageResource(R.mipmap.check);
                if (bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.check_correct);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                } else if (!bean.getRightAnswer().contains(bean.getId()) && bean.getUserAnswer().contains(bean.getId())) {
                    holder.img_select.setImageResource(R.mipmap.check_error);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                }
            }
        }
        return convertView;
    }

}
