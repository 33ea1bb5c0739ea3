/*
 * Binds course records to rows of adapter_homehslist, filling in the name, study hours, a
 * duration, the number of current learners and a cover image loaded through ImgLoader. getView
 * inflates a row only when no recycled view is given and otherwise takes the cached Holder from
 * the view's tag. The constructor assigns the caller's list by reference, which replaces the empty
 * ArrayList created at the field.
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
import com.galbetor.anxuewang.bean.HomeCompany;
import com.galbetor.anxuewang.utils.ImgLoader;
import com.galbetor.anxuewang.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class HomeHsListView_Adapter extends BaseAdapter {
    Context context;
    /**
     * The constructor discards this initial empty list and assigns the caller's list, even when
     * that list is null.
     */
    List<HomeCompany.RecordsBean> recordsBeanList = new ArrayList<>();

    public HomeHsListView_Adapter(Context context, List<HomeCompany.RecordsBean> recordsBeanList) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_homehslist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_xueshi = convertView.findViewById(R.id.tv_xueshi);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.img_logo = convertView.findViewById(R.id.img_logo);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != recordsBeanList && recordsBeanList.size() > 0) {

            if (recordsBeanList.get(position).getCourseName() != null) {

                holder.tv_name.setText(recordsBeanList.get(position).getCourseName());
            }


            // Drawable alpha ranges from 0 to 255, so 100 draws the time label's background at
            // about 39 percent opacity; this runs on every bind.
            holder.tv_time.getBackground().setAlpha(100);


            if(recordsBeanList.get(position).getStudyHour() != null){

                holder.tv_xueshi.setText("学时："+recordsBeanList.get(position).getStudyHour());
            }
            if(recordsBeanList.get(position).getAvTime() != null){
                // The duration arrives as a string and is parsed as an int before Util.secToTime1
                // formats it. A non-numeric string makes Integer.parseInt throw
                // NumberFormatException.
                int time = Integer.parseInt(recordsBeanList.get(position).getAvTime());
              String tb =  Util.secToTime1(time);
              holder.tv_time.setText(tb);
            }

            if (recordsBeanList.get(position).getInStudy() != null) {

                // For example, a count of 12 shows as 12人在学.
                holder.tv_num.setText(recordsBeanList.get(position).getInStudy()+"人在学");
            }

            // When the cover is null, ImgLoader is not called for this row.
            if(recordsBeanList.get(position).getCoverImg() != null){
                ImgLoader.display(context,recordsBeanList.get(position).getCoverImg() ,holder.img_logo);
            }
        }
        return convertView;
    }


    private class Holder {
        TextView tv_num, tv_name, tv_xueshi,   tv_time;
        ImageView img_logo;
    }

}
