/*
 * Lists documents one per row, showing a number, a title, a status badge, a click count and the
 * part of an execution date before its first space. Rows reuse their five TextViews through a
 * Holder in the view tag. The record list given to the constructor replaces the empty ArrayList
 * that the field starts with.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiListBean;

import java.util.ArrayList;
import java.util.List;

public class FaGuiListView_Adapter extends BaseAdapter {
    Context context;

    /**
     * Starts as an empty list, but the constructor overwrites it with the caller's list.
     */
    List<FaGuiListBean.RecordsBean> recordsBeanList = new ArrayList<>();

    public FaGuiListView_Adapter(Context context, List<FaGuiListBean.RecordsBean> recordsBeanList) {
        this.context = context;
        this.recordsBeanList = recordsBeanList;
    }


    @Override
    public int getCount() {
        return recordsBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return recordsBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // Inflation and view lookups run only for a new row; recycled rows take the Holder from
        // the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_faguilist, null);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_number = view.findViewById(R.id.tv_number);
            holder.tv_status = view.findViewById(R.id.tv_status);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (recordsBeanList != null && recordsBeanList.size() > 0) {

            if (recordsBeanList.get(position).getFileNo() != null) {
                // The file number is prefixed with "NO.  " and passed through Html.fromHtml, so
                // any markup inside it is rendered rather than shown as text.
                holder.tv_number.setText(Html.fromHtml("NO.  " + recordsBeanList.get(position).getFileNo()));
            }

            if (recordsBeanList.get(position).getTitle() != null) {
                holder.tv_name.setText(Html.fromHtml(recordsBeanList.get(position).getTitle()));
            }

            // fileStatu sets the text, text colour and outlined background together: 0 uses the
            // mainco colour, 1 uses the lan colour and 2 uses the red colour. Any other value
            // leaves the badge as it was, which on a recycled row is the previous record's badge.
            if (recordsBeanList.get(position).getFileStatu() == 0) {
                holder.tv_status.setText("即将实施");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.mainco));
                holder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_line_maincolor_5));

            } else if (recordsBeanList.get(position).getFileStatu() == 1) {
                holder.tv_status.setText("现行");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.lan));
                holder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_line_lan_5));

            } else if (recordsBeanList.get(position).getFileStatu() == 2) {
                holder.tv_status.setText("作废");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_line_red_5));

            }

            // The click count is always shown after a fixed label, even when it is zero.
            holder.tv_num.setText("点击量：" + recordsBeanList.get(position).getClickNum());


            if (recordsBeanList.get(position).getExeDate() != null) {
                // Only the text before the first space is kept, so a value like "A B" shows "A"; a
                // value with no space is shown whole.
                String[] split = recordsBeanList.get(position).getExeDate().split(" ");
                holder.tv_date.setText("实施日期：" + split[0]);
            }
        }


        return view;
    }

    private class Holder {
        TextView tv_num;
        TextView tv_name;
        TextView tv_date;
        TextView tv_number;
        TextView tv_status;
    }

}
