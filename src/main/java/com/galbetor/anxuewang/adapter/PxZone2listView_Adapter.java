/*
 * Lists exam records, each row showing its title, a status icon chosen by getStartStatus and a
 * start-to-end date range. The count row is always hidden. Views are recycled through a Holder in
 * the tag.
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
import com.galbetor.anxuewang.bean.TestBean;

import java.util.List;

public class PxZone2listView_Adapter extends BaseAdapter {
    /**
     * Held by reference and read by position; must be non-null.
     */
    List<TestBean.RecordsBean> list;
    Context context;


    public PxZone2listView_Adapter(Context context, List<TestBean.RecordsBean> list) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pxzone2list, null);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.img_status = (ImageView) view.findViewById(R.id.img_status);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if ((list != null) && (list.size() > 0)) {
            if (list.get(i).getExamTitle() != null) {
                holder.tv_name.setText(list.get(i).getExamTitle());
            }

            // Status 0, 1 and 2 each have their own icon; any other value, including negatives,
            // falls to icon_ysj.
            if(list.get(i).getStartStatus()==0){
                holder.img_status.setImageResource(R.mipmap.icon_wks);
            }else if(list.get(i).getStartStatus()==1){
                holder.img_status.setImageResource(R.mipmap.icon_jxz);
            }else if(list.get(i).getStartStatus()==2){
                holder.img_status.setImageResource(R.mipmap.icon_yjs);
            }else{
                holder.img_status.setImageResource(R.mipmap.icon_ysj);
            }

            // Start and end times must be non-null. split(" ")[0] keeps the text before the first
            // space, e.g. "a b" gives "a". A negative getUsedSeconds leaves the previous text in
            // place.
            if (list.get(i).getUsedSeconds()>=0) {
                holder.tv_time.setText("考试时间：" + list.get(i).getStartTime().split(" ")[0]+" ～ "+list.get(i).getEndTime().split(" ")[0]);
            }
            // The count view is hidden for every row.
            holder.tv_num.setVisibility(View.GONE);
        }

        return view;
    }


    private class Holder {
        TextView tv_name, tv_num, tv_time;
        ImageView img_status;
    }

}
