/*
 * Binds the options of a collected question, from CollectionDetaiBeanNew, into list rows that show
 * an icon plus the option's label and text, marking the user's pick as right or wrong. The
 * question type arrives in one of two forms, and each is judged in its own way. A one-character
 * numeric code is judged from per-option IsRight and IsUserChoose flags. A longer type name is
 * judged by comparing the option's flag with the right and user answer strings. Rows are reused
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
import com.galbetor.anxuewang.bean.CollectionDetaiBeanNew;

import java.util.List;

public class DaTijiexiListView_AdapterNew extends BaseAdapter {

    Context context;
    /**
     * Options of one question, kept by reference; getCount and getItem index it directly.
     */
    List<CollectionDetaiBeanNew.QuestionOptionsBean> beans;

    public DaTijiexiListView_AdapterNew(Context context, List<CollectionDetaiBeanNew.QuestionOptionsBean> beans){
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
        // Skips binding for a null or empty list, leaving the reused row as it was.
        if(beans != null && beans.size() > 0) {
            CollectionDetaiBeanNew.QuestionOptionsBean bean = beans.get(position);
            if(beans.get(position).getIdFlag() != null) {  //序号，题目描述
                holder.tv_name.setText(beans.get(position).getIdFlag() + "、" + beans.get(position).getOptionDesc());
            }
            // The neutral colour is restored on every bind so a reused row does not carry another
            // option's right or wrong colour.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));     //题目描述字体颜色
            //不同选项类型
            if(bean.getQuestionType() != null)
            if (bean.getQuestionType().length() == 1) {
                // For numeric codes each option carries its own verdict: IsRight equal to "1"
                // means the option is correct, and IsUserChoose equal to "1" means the user picked
                // it.
                if (bean.getQuestionType().equals("1")) {   //单选
                    holder.img_select.setImageResource(R.mipmap.radio);
                    // Picked and right shows the correct look, and picked but not right shows the
                    // error look; an option the user did not pick keeps the plain radio whatever
                    // its IsRight.
                    if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if(bean.getQuestionType().equals("3")){   //判断题
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) { //选择错误
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if(bean.getQuestionType().equals("2")) { //多选题
                    holder.img_select.setImageResource(R.mipmap.check);
                    if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.check_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.check_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                }
            }else {
                // Named types carry no per-option verdict, so the option's flag is compared with
                // the right and user answer strings instead.
                if (bean.getQuestionType().equals("single_choice")) {
                    holder.img_select.setImageResource(R.mipmap.radio);
                    // Without a flag no comparison is made, and the row keeps the plain icon set
                    // just above.
                    if (bean.getIdFlag() != null)
                    if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if(bean.getQuestionType().equals("judge_que")) {   //判断题
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.getIdFlag() != null)
                    if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));

                    } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) { //选择错误
                        holder.img_select.setImageResource(R.mipmap.radio_error);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                    }
                } else if(bean.getQuestionType().equals("multiple_choice")) { //多选题
                    holder.img_select.setImageResource(R.mipmap.check);
                    if (bean.getIdFlag() != null)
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
     * Holds the icon and text views of one row and is stored as the row's tag.
     */
    private class Holder{
        private ImageView img_select;
        private TextView tv_name;
    }

}
