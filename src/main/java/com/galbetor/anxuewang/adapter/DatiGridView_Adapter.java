/*
 * Shows a grid of cells numbered from one to the list's size. The strings in the list only set how
 * many cells there are, because getView writes the position plus one and never reads a string.
 * Cells are reused through a Holder kept as the view tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;

import java.util.List;

public class DatiGridView_Adapter extends BaseAdapter {

    Context context;
    /**
     * Only the size of this list matters to the display; getItem still returns the string at a
     * position.
     */
    List<String> nums;

    public DatiGridView_Adapter(Context context, List<String> nums){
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
        // The label comes from the position alone, so position 4 shows 5 whatever string sits
        // there.
        holder.tv_num.setText(""  + (position + 1));
        return convertView;
    }

    private class Holder{
        private TextView tv_num;
    }

}
