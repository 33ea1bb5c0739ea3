/*
 * Binds collection detail records to rows of adapter_jiucuohislist, showing each question's
 * description, its creation time and its version number. getView inflates a row only when no
 * recycled view is given and otherwise takes the cached Holder from the view's tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CollectionDetaiBean;
import com.galbetor.anxuewang.view.ListItemDelete;

import java.util.List;

public class JiuCuoHislistView_Adapter extends BaseAdapter {
    Context context;
    /**
     * The list is held by reference; getCount reads its size directly and getView indexes it by
     * position.
     */
    List<CollectionDetaiBean> lists;
    /**
     * The field is static, so one value is shared by every instance of this adapter and stays set
     * after any instance is gone.
     */
    public static ListItemDelete itemDelete;

    public JiuCuoHislistView_Adapter(Context context, List<CollectionDetaiBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_jiucuohislist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (null != lists && lists.size() > 0) {
            if (lists.get(position).getQuestionDesc() != null) {
                holder.tv_name.setText(lists.get(position).getQuestionDesc());
            }

            if (lists.get(position).getCreateTime() != null) {
                holder.tv_time.setText(lists.get(position).getCreateTime());
            }
            if (lists.get(position).getQuestionVersion() != null) {
                // The version is wrapped as 第…版, so version 3 shows as 第3版.
                holder.tv_num.setText("第"+lists.get(position).getQuestionVersion()+"版");
            }

        }
        return convertView;
    }


    private class Holder {
        TextView tv_num, tv_name,  tv_time;
    }

    /**
     * The position serves as the id, so ids are not stable when items are inserted or removed
     * before a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
