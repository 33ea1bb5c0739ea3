/*
 * Binds the options of a collected question, from CollectionDetaiBean, into list rows and marks
 * the user's choice. Marking is gated by the option's own isCheck flag. For multiple choice it is
 * also gated by isSubmit: before submission a checked option only shows a ticked box, and after
 * submission it shows correct or error. Right or wrong comes from the option's IsRight value,
 * while the user answer string decides whether the option was the one chosen. Rows are reused
 * through a Holder tag and reset to a neutral colour on each bind.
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
import com.galbetor.anxuewang.bean.CollectionDetaiBean;

import java.util.List;

public class DatiListView_Adapter extends BaseAdapter {

    Context context;
    /**
     * Options of one question, kept by reference, so flags such as isCheck and isSubmit that the
     * caller changes on these beans are read on the next bind.
     */
    List<CollectionDetaiBean.QuestionOptionsBean> beans;

    public DatiListView_Adapter(Context context, List<CollectionDetaiBean.QuestionOptionsBean> beans){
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Skips binding for a null or empty list.
        if(beans != null && beans.size() > 0) {
            CollectionDetaiBean.QuestionOptionsBean bean = beans.get(position);
            if(beans.get(position).getIdFlag() != null) {  //序号，题目描述
                holder.tv_name.setText(beans.get(position).getIdFlag() + "、" + beans.get(position).getOptionDesc());
            }
            // The neutral colour is restored on every bind so a reused row does not keep another
            // option's verdict colour.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));     //题目描述字体颜色
            //不同选项类型
            if (bean.getQuestionType() != null) {
                if (bean.getQuestionType().equals("single_choice")) {   //单选
                    holder.img_select.setImageResource(R.mipmap.radio);
                    // Only a checked option is judged; an unchecked one keeps the plain radio even
                    // when it is correct.
                    if (bean.isCheck()) {
                        // Both IsRight equal to "1" and a flag matching the user answer are needed
                        // for the correct look, and a matching flag with any other IsRight gives
                        // the error look.
                        if (bean.getIsRight().equals("1") && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                        } else if (!bean.getIsRight().equals("1") && bean.getIdFlag().equals(bean.getUserAnswer())) { //选择错误
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }
                } else if (bean.getQuestionType().equals("judge_que")) {   //判断题
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()) {
                        if (bean.getIsRight().equals("1") && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                        } else if (!bean.getIsRight().equals("1") && bean.getIdFlag().equals(bean.getUserAnswer())) { //选择错误
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }
                } else if (bean.getQuestionType().equals("multiple_choice")) { //多选题
                    holder.img_select.setImageResource(R.mipmap.check);
                    // Before submission the check icon is only a selection mark; the verdict icons
                    // appear only once the question is submitted.
                    if (bean.isSubmit()) {  //已提交
                        //判断对错
                        if (bean.isCheck()) {
                            // The user answer lists every picked flag, so contains tells whether
                            // this option is among them; for user answer AC, option C with IsRight
                            // "1" shows correct, and option A with IsRight "0" shows error.
                            if (bean.getIsRight().equals("1") && bean.getUserAnswer().contains(bean.getIdFlag())) {
                                holder.img_select.setImageResource(R.mipmap.check_correct);
                                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                            } else if (!bean.getIsRight().equals("1") && bean.getUserAnswer().contains(bean.getIdFlag())) {
                                holder.img_select.setImageResource(R.mipmap.check_error);
                                holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                            }
                        }
                    } else {     //未提交

                        // Uses the check_correct image purely to show the box as ticked, with the
                        // text colour left neutral.
                        if (bean.isCheck()) {
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the icon and text views of one row and is stored as the row's tag.
     */
    private class Holder{
        private ImageView img_select;
        private TextView tv_name;
    }

}
