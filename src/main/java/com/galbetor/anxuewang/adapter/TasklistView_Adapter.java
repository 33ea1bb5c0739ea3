/*
 * Renders TaskListBean rows for a points-task list: a description, an icon loaded through Glide, a
 * reward line, a done/total counter and an action button. The reward wording and button label come
 * from getTaskType(), which is matched against four fixed strings with a fallback for anything
 * else. getStatu() then styles the button, and a status of 2 replaces the label with "已完成"
 * whatever the type chose. Rows whose type is null get no reward text or counter.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TaskListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TasklistView_Adapter extends BaseAdapter {
    Context context;
    List<TaskListBean> taskListBeans;
    public TasklistView_Adapter(Context context, List<TaskListBean> taskListBeans) {
        this.context = context;
        this.taskListBeans = taskListBeans;
    }

    @Override
    public int getCount() {
        return taskListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return taskListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Six child views are looked up only on first inflation and then read back from the tag
        // when a row is recycled.
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tasklist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.img_logo=convertView.findViewById(R.id.img_logo);
            holder.tv_go=convertView.findViewById(R.id.tv_go);
            holder.tv_num1 = convertView.findViewById(R.id.tv_num1);
            holder.tv_num2 = convertView.findViewById(R.id.tv_num2);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != taskListBeans && taskListBeans.size()>0){
            if (taskListBeans.get(position).getTaskDesc() != null){
                holder.tv_name.setText(taskListBeans.get(position).getTaskDesc());
            }
            if (taskListBeans.get(position).getImgUrl() != null){
                // Glide.with needs a non-null Context, and the seiz_news placeholder shows until
                // the remote image is loaded into the rounded view.
                if (context != null) {
                    Glide.with(context).load(taskListBeans.get(position).getImgUrl()).placeholder(R.mipmap.seiz_news).into(holder.img_logo);
                }
            }
            if (taskListBeans.get(position).getTaskType() != null){
                if (taskListBeans.get(position).getTaskType().equals("daily_sign")){
                    // The daily cap is getTaskTimes() times getSucPoints(). With 3 times and 5
                    // points, the text reads "可得5积分，每日上限15积分".
                    holder.tv_num.setText("可得"+taskListBeans.get(position).getSucPoints()+"积分，每日上限"+taskListBeans.get(position).getTaskTimes()*taskListBeans.get(position).getSucPoints()+"积分");
                    holder.tv_go.setText("签到");
                }else if (taskListBeans.get(position).getTaskType().equals("article_share")){
                    holder.tv_go.setText("去分享");
                    holder.tv_num.setText("分享一次可得"+taskListBeans.get(position).getSucPoints()+"积分，每日上限"+taskListBeans.get(position).getTaskTimes()*taskListBeans.get(position).getSucPoints()+"积分");
                }else if (taskListBeans.get(position).getTaskType().equals("challenge_exam")){
                    holder.tv_num.setText("答题一次最多"+taskListBeans.get(position).getSucPoints()+"积分，每日上限"+taskListBeans.get(position).getTaskTimes()*taskListBeans.get(position).getSucPoints()+"积分");
                    holder.tv_go.setText("去答题");
                }else if (taskListBeans.get(position).getTaskType().equals("daily_exam")){
                    holder.tv_go.setText("去答题");
                    holder.tv_num.setText("答题一次最多"+taskListBeans.get(position).getSucPoints()+"积分，每日上限"+taskListBeans.get(position).getTaskTimes()*taskListBeans.get(position).getSucPoints()+"积分");
                }else {
                    // Any other non-null type uses the daily_sign wording with the label "待完成".
                    holder.tv_num.setText("可得"+taskListBeans.get(position).getSucPoints()+"积分，每日上限"+taskListBeans.get(position).getTaskTimes()*taskListBeans.get(position).getSucPoints()+"积分");
                    holder.tv_go.setText("待完成");
                }
                // The done count is the total minus the remaining count. For example,
                // getTaskTimes() 3 and getLastTimes() 1 show "2" here and "/3" below. Adding ""
                // turns the number into a String, so setText does not treat it as a resource id.
                holder.tv_num1.setText((taskListBeans.get(position).getTaskTimes()-taskListBeans.get(position).getLastTimes())+"");
                holder.tv_num2.setText("/"+taskListBeans.get(position).getTaskTimes());
            }
            // Status 2 greys the button and overrides its text. Every other status restores the
            // main-colour background and white text, which matters when a recycled row last showed
            // a finished task.
            if (taskListBeans.get(position).getStatu()==2){
                holder.tv_go.setTextColor(context.getResources().getColor(R.color.b99999));
                holder.tv_go.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui1_20));
                holder.tv_go.setText("已完成");
            }else {
                holder.tv_go.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_maincolor_20));
                holder.tv_go.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        return convertView;
    }
    //设立一个Holder内部类，方便加载组件
    private class Holder {
        TextView tv_name,tv_num,tv_go,tv_num1,tv_num2;
        RoundedImageView img_logo;
    }
}
