/*
 * Lists collected questions from adapter_collectionlist, showing description, title, update time
 * and a Chinese label for the question type, with each row wrapped in a ListItemDelete view.
 * Holders are cached in the row tag. btnDelete forwards its position with the string 删除 to the
 * registered setClick callback, and each bind calls reSet on the row's ListItemDelete. A static
 * itemDelete slot lets callers reset one ListItemDelete through ItemDeleteReset without holding an
 * adapter instance.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.CollectionBean;
import com.galbetor.anxuewang.view.ListItemDelete;

import java.util.List;

public class CollectionlistView_Adapter extends BaseAdapter {
    List<CollectionBean.RecordsBean> list;
    Context context;
    private setClick setClick;
    /**
     * Shared by all instances of the adapter; ItemDeleteReset acts on it only when it is non-null.
     */
    public static ListItemDelete itemDelete = null;

    public CollectionlistView_Adapter(Context context, List<CollectionBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        private TextView tv_name, tv_time, tv_num, tv_type;
        Button btnDelete;
        ListItemDelete listdelete;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collectionlist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.btnDelete = convertView.findViewById(R.id.btnDelete);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.listdelete = convertView.findViewById(R.id.listdelete);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            if (list.get(position).getQuestionDesc() != null) {
                holder.tv_num.setText(list.get(position).getQuestionDesc());
            }
            if (list.get(position).getTitle() != null) {
                holder.tv_name.setText(list.get(position).getTitle());
            }
            if (list.get(position).getUpdateTime() != null) {
                holder.tv_time.setText(list.get(position).getUpdateTime());
            }
            // Only the three known type strings map to a label. Any other value, like a null type,
            // leaves tv_type as it was, which on a recycled row is the previous item's label.
            if (list.get(position).getQuestionType() != null) {
                if (list.get(position).getQuestionType().equals("single_choice")) {
                    holder.tv_type.setText("单选题");
                } else if (list.get(position).getQuestionType().equals("judge_que")) {
                    holder.tv_type.setText("判断题");
                } else if (list.get(position).getQuestionType().equals("multiple_choice")) {
                    holder.tv_type.setText("多选题");
                }
            }
        }
        // Re-attached on each bind so the click reports this row's current position.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClick(position, "删除");
            }
        });
        // reSet runs on every bind, so a recycled row goes through the same reset before it shows
        // a new record.
        holder.listdelete.reSet();
        return convertView;
    }

    public interface setClick {
        void onClick(int position, String value);
    }

    /**
     * Static, so it can be called without an adapter reference; it does nothing until itemDelete
     * has been assigned.
     */
    public static void ItemDeleteReset() {
        if (itemDelete != null) {
            itemDelete.reSet();
        }
    }

}
