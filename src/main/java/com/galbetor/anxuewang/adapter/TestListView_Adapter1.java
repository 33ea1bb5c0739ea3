/*
 * Renders QiYeTestBean question options as rows with a flag, the option text, grey text and a
 * selection icon chosen by getQueType(). single_choice and judge_que use radio images, and
 * multiple_choice uses checkbox images. Each switches to its _correct image when isCheck() is
 * true. No text size is set, so the size from the layout applies.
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
import com.galbetor.anxuewang.bean.QiYeTestBean;

import java.util.List;

public class TestListView_Adapter1 extends BaseAdapter {
    Context context;
    List<QiYeTestBean.QuestionsBean.OptionsBean> beans;
    public TestListView_Adapter1(Context context, List<QiYeTestBean.QuestionsBean.OptionsBean> beans) {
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
        // The view holder is built once per inflated row and then reused through the tag, so
        // recycled rows skip the lookups.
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
            QiYeTestBean.QuestionsBean.OptionsBean bean=beans.get(position);
            if (beans.get(position).getIdFlag() != null){
                // Row text is the flag, then "、", then the description: flag B with description Y
                // shows "B、Y".
                holder.tv_name.setText(beans.get(position).getIdFlag()+"、"+beans.get(position).getOptionDesc());
            }
            // The colour is reset on every row so a recycled row never keeps another colour.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            if (bean.getQueType() != null){
                if (bean.getQueType().equals("single_choice")){
                    // The unselected radio is set before the isCheck() test, so a recycled row
                    // that was selected goes back to an empty radio.
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }
                }else if (bean.getQueType().equals("judge_que")){
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){
                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }
                }else if (bean.getQueType().equals("multiple_choice")){
                    holder.img_select.setImageResource(R.mipmap.check);
                    // The checked image follows isCheck() alone; both isSubmit() branches give the
                    // same result.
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
