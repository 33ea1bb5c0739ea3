/*
 * Binds the options of one reviewed question, read from a JieXiBean, into list rows that each show
 * an icon plus the option's label and text, coloured to mark the user's pick as right or wrong.
 * getView reuses rows through a Holder kept as the view tag. On each bind it resets the row to a
 * neutral colour and plain icon, then chooses the marked look by comparing the option's flag with
 * the question's stored right answer and user answer. Single choice and judge questions compare
 * with equals, and multiple choice compares with contains on the answer strings.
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
import com.galbetor.anxuewang.bean.JieXiBean;

import java.util.List;

public class DaTijiexiListView_Adapter1 extends BaseAdapter {

    Context context;
    /**
     * Options of one question, kept by reference rather than copied; getCount reads its size
     * directly, so it must be non-null while the adapter is attached.
     */
    List<JieXiBean.QuestionsBean.OptionsBean> beans;

    public DaTijiexiListView_Adapter1(Context context, List<JieXiBean.QuestionsBean.OptionsBean> beans) {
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
        // Ids are plain positions, so they do not follow an option if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when there is none to reuse; the Holder then spares later binds
        // the findViewById lookups.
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
            JieXiBean.QuestionsBean.OptionsBean bean = beans.get(position);
            if (beans.get(position).getIdFlag() != null) {  //序号，题目描述
                // Text reads as the flag, the enumeration comma, then the description, for example
                // A、description.
                holder.tv_name.setText(beans.get(position).getIdFlag() + "、" + beans.get(position).getOptionDesc());
            }
            // The colour is reset on every bind because rows are reused; without it, a row once
            // marked right or wrong would keep that colour for another option.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));     //题目描述字体颜色
            //不同选项类型
            if (bean.getQueType() != null) {
                // The plain radio icon is set first and replaced only when this option is the
                // user's pick: picked and right gives the correct look, and picked but not right
                // gives the error look. An unpicked option stays plain even when it is the right
                // answer.
                if (bean.getQueType().equals("single_choice")) {
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if (bean.getQueType().equals("judge_que")) {   //判断题
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) { //选择错误
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if (bean.getQueType().equals("multiple_choice")) { //多选题
                    holder.img_select.setImageResource(R.mipmap.check);
                    // A multiple choice answer holds several flags in one string, so membership is
                    // tested with contains; for right answer AC and user answer AB, option A shows
                    // correct, B shows error and C stays plain.
                    if (bean.getRightAnswer().contains(bean.getIdFlag()) && bean.getUserAnswer().contains(bean.getIdFlag())) {
                        holder.img_select.setImageResource(R.mipmap.check_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getRightAnswer().contains(bean.getIdFlag()) && bean.getUserAnswer().contains(bean.getIdFlag())) {
                        holder.img_select.setImageResource(R.mipmap.check_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                }
            }

        }
        return convertView;
    }

    /**
     * Holds the two child views of one row and is stored as that row's tag.
     */
    private class Holder {
        private ImageView img_select;
        private TextView tv_name;
    }

}
