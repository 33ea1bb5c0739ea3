/*
 * Shows a row of WeekBean.WeekInfoBean day cells, each with a day name, a "+score" label and a
 * face icon. Every cell is first reset to a grey look with no icon. Items whose getIsToday() is
 * below 2 then switch to white text and a face. Signed items get a smile on the round background,
 * and unsigned ones get a sad face on round1, except the day named "今天", which falls back to grey.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.WeekBean;

import java.util.List;

public class TaskGridView_Adapter extends BaseAdapter {
    Context context;
    List <WeekBean.WeekInfoBean>weekInfoBeans;
    public TaskGridView_Adapter(Context context, List <WeekBean.WeekInfoBean>weekInfoBeans) {
        this.context=context;
        this.weekInfoBeans=weekInfoBeans;
    }

    @Override
    public int getCount() {
        return weekInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return weekInfoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Four child views are looked up only when a cell is first inflated, then read back from
        // the tag when the cell is reused.
        Holder holder;
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_taskgrid, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.img_logo = convertView.findViewById(R.id.img_logo);
            holder.rl_bg = convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Alpha runs from 0 to 255, so 30 leaves the tv_num background drawable roughly 12%
        // opaque.
        holder.tv_num.getBackground().setAlpha(30);
        if (null != weekInfoBeans && weekInfoBeans.size()>0){
            if (weekInfoBeans.get(position).getDayName() != null){
                holder.tv_name.setText(weekInfoBeans.get(position).getDayName());
            }
            if (weekInfoBeans.get(position).getSignScore() != null){
                // The score gets a leading plus sign, so a getSignScore() of 5 shows "+5".
                holder.tv_num.setText("+"+weekInfoBeans.get(position).getSignScore());
            }

            // These resets run for every item before the getIsToday() check, because a recycled
            // cell may still show the white text, icon and coloured background of an earlier item.
            holder.img_logo.setVisibility(View.GONE);
            holder.rl_bg.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui_5));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.b666));

            // Values below 2, such as 0 or 1, take the highlighted path, while 2 or more keeps the
            // grey look set above.
            if (weekInfoBeans.get(position).getIsToday()<2){
                holder.img_logo.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_num.setTextColor(context.getResources().getColor(R.color.white));
                // An item that is not signed counts as a missed day, except the one named "今天",
                // which stays plain. An item with a null getDayName() counts as a missed day.
                if (weekInfoBeans.get(position).getIsSign()==0){
                    if ("今天".equals(weekInfoBeans.get(position).getDayName())){
                        holder.img_logo.setVisibility(View.GONE);
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
                        holder.tv_num.setTextColor(context.getResources().getColor(R.color.b666));
                    }else {
                        holder.img_logo.setImageResource(R.mipmap.sad_face);
                        holder.rl_bg.setBackground(context.getResources().getDrawable(R.drawable.round1));
                    }
                }else {
                    // Any getIsSign() value other than 0 counts as signed and gets the smile icon.
                    holder.img_logo.setImageResource(R.mipmap.smile_face);
                    holder.rl_bg.setBackground(context.getResources().getDrawable(R.drawable.round));
                }
            }
        }
        return convertView;
    }
    //设立一个Holder内部类，方便加载组件
    private class Holder {
       TextView tv_name,tv_num;
       RelativeLayout rl_bg;
       ImageView img_logo;
    }
}
