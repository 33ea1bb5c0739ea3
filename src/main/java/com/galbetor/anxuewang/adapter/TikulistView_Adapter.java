/*
 * Holds a list of question-bank categories for a list view and inflates adapter_tikulist rows. It
 * caches four child views in a Holder on first inflation and reuses them from the view's tag
 * afterwards. A setClick callback that takes a row position can be stored through
 * setClickListener.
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
import com.galbetor.anxuewang.bean.TikuBean;

import java.util.List;

public class TikulistView_Adapter extends BaseAdapter {
    Context context;
    List<TikuBean> beans;

    public TikulistView_Adapter(Context context, List<TikuBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Stores the callback in the field at the end of the class; a later call replaces the earlier
     * one.
     */
    public void setClickListener(setClick setClick){
        this.setClick = setClick;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // Inflation and the four findViewById lookups happen only for a new row; recycled rows get
        // the same views back from the tag.
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tikulist, null);
            holder.img_select = (ImageView) inflate.findViewById(R.id.img_select);
            holder.img_logo = (ImageView) inflate.findViewById(R.id.img_logo);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (beans!=null&&beans.size()>0){

        }

        return view;
    }

    private class Holder {
        ImageView img_logo;
        ImageView img_select;
        TextView tv_name;
        TextView tv_content;
    }

    /**
     * Callback type for setClickListener; it carries a row position.
     */
    public interface  setClick{
        void onClick(int pos);
    }

    private setClick setClick;
}
