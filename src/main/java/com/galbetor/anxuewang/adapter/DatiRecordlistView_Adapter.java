/*
 * Shows one row per test record with its title, the time used and the score. Rows are recycled
 * through a Holder stored in each view's tag. The record list given to the constructor is stored
 * as a reference and read again on every getView call.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DatiRecordBean;
import com.galbetor.anxuewang.utils.Util;

import java.util.List;

/**
 * 考试记录
 */

public class DatiRecordlistView_Adapter extends BaseAdapter {
    Context context;

    List<DatiRecordBean.RecordsBean> list;

    public DatiRecordlistView_Adapter(Context context, List<DatiRecordBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // Inflation and the three view lookups happen only for a new row; a recycled row gets its
        // Holder back from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_testrecordlist, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_time = view.findViewById(R.id.tv_time);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (list != null && list.size() > 0) {
            // When the title is null the text is not set, so a recycled row keeps whatever title
            // it showed before.
            if (list.get(position).getTitle() != null) {
                holder.tv_name.setText(list.get(position).getTitle());
            }
            // Negative seconds are skipped. Zero and above are formatted by Util.secToTime and
            // placed after the fixed label.
            if (list.get(position).getUseTimeSeconds() >= 0) {
                holder.tv_time.setText("用时：  " + Util.secToTime(list.get(position).getUseTimeSeconds()));
            }
            // The score is drawn as exam score over total score, so 85 out of 100 reads "85/100".
            holder.tv_num.setText(list.get(position).getExamScore() + "/" + list.get(position).getTotalScore());

        }


        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_time;
    }

}
