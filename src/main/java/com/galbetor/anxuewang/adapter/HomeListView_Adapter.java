/*
 * Binds course records to rows of adapter_homelist: a source badge, the course name, study hours,
 * a duration, either a learner count or a study progress, and a cover image loaded with Glide.
 * setType switches tv_num between those two readings. Because getView reads the type on every
 * call, it affects rows bound after it is set. Rows are reused through a Holder stored in the
 * view's tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeListView_Adapter extends BaseAdapter {
    Context context;
    List<HomeCompany.RecordsBean> recordsBeanList = new ArrayList<>();

    public HomeListView_Adapter(Context context, List<HomeCompany.RecordsBean> recordsBeanList) {
        this.context = context;
        this.recordsBeanList = recordsBeanList;
    }

    @Override
    public int getCount() {
        return recordsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Mode flag in which only the value "1" has an effect: it shows progress instead of the
     * learner count.
     */
    String type;

    public void setType(String type){
        this.type = type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_homelist, null);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_name_state = convertView.findViewById(R.id.tv_name_state);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_xueshi = convertView.findViewById(R.id.tv_xueshi);
            holder.img_logo = convertView.findViewById(R.id.img_logo);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != recordsBeanList && recordsBeanList.size() > 0) {

            if (recordsBeanList.get(position).getCourseName() != null) {

                // The course name is prefixed with a run of spaces, which indents it inside the
                // same text view.
                holder.tv_name.setText("          "+recordsBeanList.get(position).getCourseName());
            }

            Drawable drawable;
            String state;
            // Calling equals on the literal keeps a null source from throwing. Source "0" gets the
            // 系统 badge, and every other value, null included, gets 企业 with the red background.
            if("0".equals(recordsBeanList.get(position).getCourseSource())){
                drawable = context.getResources().getDrawable(R.drawable.circle_bg_huang1_5);
                state = "系统";
            }else {
                drawable = context.getResources().getDrawable(R.drawable.circle_bg_redcolor_5);
                state = "企业";
            }
            holder.tv_name_state.setText(state);
            holder.tv_name_state.setBackgroundDrawable(drawable);


            // An alpha of 100 out of 255 leaves the time label's background at about 39 percent
            // opacity.
            holder.tv_time.getBackground().setAlpha(100);


            if(recordsBeanList.get(position).getStudyHour() != null){

                holder.tv_xueshi.setText("学时："+recordsBeanList.get(position).getStudyHour());
            }
            if(recordsBeanList.get(position).getAvTime() != null){
                // The value is parsed as an int for Util.secToTime1, and a non-numeric string
                // throws NumberFormatException.
                int time = Integer.parseInt(recordsBeanList.get(position).getAvTime());
                String tb =  Util.secToTime1(time);
                holder.tv_time.setText(tb);
            }

            if (recordsBeanList.get(position).getInStudy() != null) {

                holder.tv_num.setText(recordsBeanList.get(position).getInStudy()+"人在学");
            }
            // This runs after the learner count is written, so in type "1" it overwrites tv_num: a
            // progress of 40 shows 已学40%, and a null progress shows 已学0%.
            if(type !=null && type.equals("1")){
                if(recordsBeanList.get(position).getCourseProgress() != null){
                    holder.tv_num.setText("已学"+recordsBeanList.get(position).getCourseProgress()+"%");
                }else {
                    holder.tv_num.setText("已学0%");
                }
            }

            // Glide loads the cover URL, or the seiz_recommend mipmap when the URL is null, so
            // every bind replaces the previous image.
            if(recordsBeanList.get(position).getCoverImg() != null){
                Glide.with(context).load(recordsBeanList.get(position).getCoverImg()).into(holder.img_logo);
            }else {
                Glide.with(context).load(R.mipmap.seiz_recommend).into(holder.img_logo);
            }
        }
        return convertView;
    }


    private class Holder {
        TextView tv_num, tv_name,tv_name_state, tv_xueshi,   tv_time;
        RoundedImageView img_logo;
    }
}
