/*
 * Fills a grid of numbered cells, one per QiYeTestNewBean.QuesBean, where a cell is highlighted
 * when its question's check flag is set. getView reuses cells through a Holder tag. Every bind
 * writes both the text colour and the background, so a reused cell never keeps another question's
 * highlight.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.QiYeTestNewBean;

import java.util.List;

public class DatiGridViewNew_Adapter extends BaseAdapter {

    Context context;
    /**
     * Questions behind the cells, kept by reference; only their count and check flags are read
     * here.
     */
    List<QiYeTestNewBean.QuesBean> nums;

    public DatiGridViewNew_Adapter(Context context, List<QiYeTestNewBean.QuesBean> nums){
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getCount() {
        return nums.size();
    }

    @Override
    public Object getItem(int position) {
        return nums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datigrid, null);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Cells are numbered from one by position, so position 0 shows 1; nothing from the bean's
        // content is displayed.
        holder.tv_num.setText(""  + (position + 1));
        // Checked cells get white text on bg_home_indicator_selected, and the others get black
        // text on circle_hui; both branches set both properties for reuse.
        if(nums.get(position).isCheck()){
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_num.setBackground(context.getResources().getDrawable(R.drawable.bg_home_indicator_selected));
        }else {
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_num.setBackground(context.getResources().getDrawable(R.drawable.circle_hui));
        }
        return convertView;
    }

    private class Holder{
        private TextView tv_num;
    }

}
