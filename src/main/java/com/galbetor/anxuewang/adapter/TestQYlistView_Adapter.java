/*
 * Lists TestBean.RecordsBean exam records, each with a title, a start–end time range, a duration
 * line and a status badge. The badge reads "进行中" in the main colour for every record. Only the
 * title, time and duration text depend on the record, and a duration of -1 means no minute limit.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TestBean;

import java.util.List;

public class TestQYlistView_Adapter extends BaseAdapter {
    Context context;
    List<TestBean.RecordsBean> recordsBeanList;
    public TestQYlistView_Adapter(Context context, List<TestBean.RecordsBean> recordsBeanList) {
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
        Holder holder;
        // The four text views are looked up once per inflated row and then fetched from the tag
        // when the row is recycled.
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testqylist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time=convertView.findViewById(R.id.tv_time);
            holder.tv_status=convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != recordsBeanList && recordsBeanList.size()>0){
            if (recordsBeanList.get(position).getExamTitle() != null){
                holder.tv_name.setText(recordsBeanList.get(position).getExamTitle());
            }
            if (recordsBeanList.get(position).getStartTime() != null){
                // Start and end are joined with "-", so start 09:00 and end 10:00 show
                // "09:00-10:00". Only the start value is checked for null.
                holder.tv_time.setText(recordsBeanList.get(position).getStartTime()+"-"+recordsBeanList.get(position).getEndTime());
            }
            // Badge text, colour and outline are set on each row without reading the record.
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.mainco));
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_line_maincolor_5));
            // -1 shows "时长：不限制分钟数", and any other value, such as 30, shows "时长：30分钟".
            if (recordsBeanList.get(position).getExamDuration() == -1){
                holder.tv_num.setText("时长：不限制分钟数");
            }else {
                holder.tv_num.setText("时长："+recordsBeanList.get(position).getExamDuration()+"分钟");
            }
        }
        return convertView;
    }
    //设立一个Holder内部类，方便加载组件
    private class Holder {
        TextView tv_name,tv_num,tv_status,tv_time;
    }
}
