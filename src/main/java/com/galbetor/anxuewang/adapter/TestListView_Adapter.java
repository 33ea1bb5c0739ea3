/*
 * Shows the answer options of a DaTiBean question as rows with a flag, the option text and a
 * selection icon. The icon follows each option's own getQuestionType(): a radio for single_choice
 * and judge_que, and a checkbox for multiple_choice, each switched to its _correct image when
 * isCheck() is true. The text size comes from a field that setTextSize can change.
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
import com.galbetor.anxuewang.bean.DaTiBean;

import java.util.List;

public class TestListView_Adapter extends BaseAdapter {
    Context context;
    /**
     * This value is passed to TextView.setTextSize, which reads it as scaled pixels (sp); the
     * default is 16.
     */
    int size=16;
    List<DaTiBean.ClassQuestionsBean.QuestionOptionsBean> beans;
    public TestListView_Adapter(Context context, List<DaTiBean.ClassQuestionsBean.QuestionOptionsBean> beans) {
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

    /**
     * Only the field is stored here. Visible rows pick up the new size only after the caller makes
     * the list redraw, for example with notifyDataSetChanged.
     */
    public void setTextSize(int size){
        this.size=size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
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
            DaTiBean.ClassQuestionsBean.QuestionOptionsBean bean=beans.get(position);
            if (beans.get(position).getIdFlag() != null){
                // The flag and the description are joined with "、", so flag A and description X
                // give "A、X".
                holder.tv_name.setText(beans.get(position).getIdFlag()+"、"+beans.get(position).getOptionDesc());
            }

            // Size and colour are applied to every row so that recycled rows match the current
            // setting.
            holder.tv_name.setTextSize(size);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            if (bean.getQuestionType() != null){
                if (bean.getQuestionType().equals("single_choice")){
                    // Each known type first sets the unselected icon, then overlays the selected
                    // one, so a recycled row does not keep an earlier row's check mark.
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
                    holder.img_select.setImageResource(R.mipmap.check);
                    // A checked option shows check_correct whether isSubmit() is true or false.
                    if (bean.isSubmit()){
                        if (bean.isCheck()){
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
                    }else {
                        if (bean.isCheck()){
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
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
