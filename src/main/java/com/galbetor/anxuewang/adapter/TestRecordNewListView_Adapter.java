/*
 * Binds test records to rows that show each record's submission time followed by an arrow icon.
 * getView inflates adapter_kectab1list once per recycled row and keeps three child views in a
 * Holder. Only the name text and its end drawable are filled for each position. A setClick
 * callback that takes a record id can be stored through setClickListener.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.MonthTestBean;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class TestRecordNewListView_Adapter extends BaseAdapter {
    Context context;
    List<MonthTestBean.RecordsBean> children;

    /**
     * Stores the callback in the field declared below; a later call replaces the earlier one.
     */
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private TestRecordNewListView_Adapter.setClick setClick;

    public TestRecordNewListView_Adapter(Context context, List<MonthTestBean.RecordsBean> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int i) {
        return children.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_kectab1list, null);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.img_suo = (TextView) inflate.findViewById(R.id.img_suo);
            holder.ls_view = (Mylistview) inflate.findViewById(R.id.ls_view);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (children!=null&&children.size()>0){
            if (children.get(i).getSubTime()!=null){
                holder.tv_name.setText(children.get(i).getSubTime());
            }
            // The icon_more drawable goes in the right-hand slot of tv_name and uses its intrinsic
            // size, so no bounds have to be set on it first.
            Drawable drawableVip = context.getResources().getDrawable(R.mipmap.icon_more);
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableVip, null);

        }
        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView img_suo;
        Mylistview ls_view;
    }

    /**
     * Callback type handed to setClickListener; it carries a record id as a string.
     */
    public interface setClick{
        void onClick(String id);
    }
}
