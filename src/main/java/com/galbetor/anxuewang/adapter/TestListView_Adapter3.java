/*
 * Renders KeCDaTiBean course-question options as rows with a flag, the option text and a selection
 * icon. The icon is chosen from each option's getQuestionType(): a radio for single_choice and
 * judge_que, and a checkbox for multiple_choice. Each switches to its _correct image when
 * isCheck() is true. Here multiple_choice depends only on isCheck().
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
import com.galbetor.anxuewang.bean.KeCDaTiBean;

import java.util.List;

public class TestListView_Adapter3 extends BaseAdapter {
    Context context;
    List<KeCDaTiBean.InfoBean.ClassQuestionsBean.QuestionOptionsBean> beans;
    public TestListView_Adapter3(Context context, List<KeCDaTiBean.InfoBean.ClassQuestionsBean.QuestionOptionsBean> beans) {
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
        // The holder stores the image and text views after the first inflation, and reuse reads
        // them back from the tag.
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select=convertView.findViewById(R.id.img_select);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != beans && beans.size()>0){
            KeCDaTiBean.InfoBean.ClassQuestionsBean.QuestionOptionsBean bean=beans.get(position);
            if (beans.get(position).getIdFlag() != null){
                // The flag and description are joined with "、", so flag C and description Z show
                // "C、Z".
                holder.tv_name.setText(beans.get(position).getIdFlag()+"、"+beans.get(position).getOptionDesc());
            }
            // Grey text is applied on every bind, so a reused row takes the same colour as a new
            // one.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            if (bean.getQuestionType() != null){
                if (bean.getQuestionType().equals("single_choice")){
                    // The plain icon is set first and replaced only for a checked option, which
                    // clears a check left by the row's previous item.
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }
                }else if (bean.getQuestionType().equals("judge_que")){
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }
                }else if (bean.getQuestionType().equals("multiple_choice")){
                    // For multiple_choice, a checked option shows check_correct and an unchecked
                    // one shows the plain checkbox.
                    holder.img_select.setImageResource(R.mipmap.check);
                    if (bean.isCheck()){
                        holder.img_select.setImageResource(R.mipmap.check_correct);
                    }
                }
            }
        }
        return convertView;
    }
    //设立一个Holder内部类，方便加载组件
    private class Holder {
       TextView tv_name;
       ImageView img_select;
    }
}
