/*
 * Binds points records to rows of the adapter_testrecordlist layout, showing each record's
 * description, its creation time and a signed amount in grams whose colour depends on the record
 * type. getView reuses rows through a Holder kept in the view's tag. A static helper parses
 * date-time strings against a fixed pattern.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.RecordBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FuqiRecordlistView_Adapter extends BaseAdapter {
    Context context;
    List<RecordBean.RecordsBean> list;


    public FuqiRecordlistView_Adapter(Context context, List<RecordBean.RecordsBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testrecordlist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_defen = (TextView) convertView.findViewById(R.id.tv_defen);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != list && list.size() > 0) {
            if (list.get(position).getCollectDesc() != null) {
                holder.tv_name.setText(list.get(position).getCollectDesc());
            }
            // The score field of the shared layout is hidden on every bind.
            holder.tv_defen.setVisibility(View.GONE);
            if (list.get(position).getCreateTime() != null) {
                holder.tv_time.setText(list.get(position).getCreateTime());
            }
            // Types 1 and 3 count as additions, so a power value of 5 shows as +5g in the main
            // colour, and any other type shows 5g in red1. The single | evaluates both comparisons
            // and gives the same result as ||.
            if(list.get(position).getCollectType() == 1 | list.get(position).getCollectType() == 3){
                holder.tv_num.setText("+"+list.get(position).getPowerValue()+"g");
                holder.tv_num.setTextColor(context.getResources().getColor(R.color.mainco));
            }else {
                holder.tv_num.setText(list.get(position).getPowerValue()+"g");
                holder.tv_num.setTextColor(context.getResources().getColor(R.color.red1));
            }
        }
        return convertView;
    }

    private class Holder {
        TextView tv_num,tv_name,tv_time,tv_defen;
    }

    //String类型转换成Date类型
    //strTime要转换的String类型的时间
    public static Date strToDate(String strTime) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between callers. The pattern expects a four-digit year and a 24-hour hour field.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This form of parse returns null instead of throwing when the text does not match the
        // pattern, so callers have to handle a null Date.
        return formatter.parse(strTime, new ParsePosition(0));
    }
}
