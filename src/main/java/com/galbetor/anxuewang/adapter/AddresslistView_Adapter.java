/*
 * Binds a list of address records to rows of adapter_addresslist, showing receiver name, phone,
 * area followed by area detail, and a label only for a record whose isDefault is 1. Rows are
 * recycled through a Holder stored as the view tag. Taps on the row body or on btnDelete are
 * forwarded with the row position to the setClick callback registered through setClickListener, so
 * that callback must be set before a row can be tapped.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.AddressListBean;

import java.util.List;

public class AddresslistView_Adapter extends BaseAdapter {
    List<AddressListBean.RecordsBean> list;
    Context context;
    /**
     * Callback that receives the tapped position and an action string; it stays null until
     * setClickListener is called.
     */
    private setClick setClick;

    public AddresslistView_Adapter(Context context, List<AddressListBean.RecordsBean> list) {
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
        private TextView tv_name, tv_time, tv_num, btnDelete, tv_lable;
        ImageView img_right, img_address;
        LinearLayout ll_address;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder;
        // A fresh row is inflated and its child views are looked up once; later calls reuse the
        // Holder kept in the tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_addresslist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_addphone);
            holder.tv_name = convertView.findViewById(R.id.tv_addname);
            holder.btnDelete = convertView.findViewById(R.id.btnDelete);
            holder.tv_time = convertView.findViewById(R.id.tv_addcontent);
            holder.img_right = convertView.findViewById(R.id.img_right);
            holder.img_address = convertView.findViewById(R.id.img_address);
            holder.tv_lable = convertView.findViewById(R.id.tv_lable);
            holder.ll_address = convertView.findViewById(R.id.ll_address);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            // Text is only written for non-null fields, so a reused row keeps its earlier text
            // when the current record leaves a field null.
            if (list.get(position).getReceiveName() != null) {
                holder.tv_name.setText(list.get(position).getReceiveName());
            }
            if (list.get(position).getReceivePhone() != null) {
                holder.tv_num.setText(list.get(position).getReceivePhone());
            }
            if (list.get(position).getReceiveArea() != null) {
                holder.tv_time.setText(list.get(position).getReceiveArea() + list.get(position).getReceiveAreaDetail());
            }
            // Both branches set visibility, so a reused row never keeps the label from a default
            // record.
            if (list.get(position).getIsDefault() == 1) {
                holder.tv_lable.setVisibility(View.VISIBLE);
            } else {
                holder.tv_lable.setVisibility(View.GONE);
            }
        }

        // Listeners are attached on every bind because each captures the current position; a
        // recycled row would otherwise report the position it was first bound to. The row body
        // passes 确定 and btnDelete passes 编辑.
        holder.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              setClick.onClick(position, "确定");
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClick(position, "编辑");
            }
        });
        return convertView;
    }

    public interface setClick {
        void onClick(int position, String value);
    }
}
