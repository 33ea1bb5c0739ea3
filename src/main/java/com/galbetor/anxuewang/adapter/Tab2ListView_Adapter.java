/*
 * Shows a list of subject categories, one per ClassListBean.DataBean, with a title and an
 * indicator line beside it. The line takes the main color for beans whose checked flag is set and
 * white otherwise. Selection lives entirely in those flags, so the caller changes the highlighted
 * entry by updating them and binding the rows again.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.ClassListBean;

import java.util.List;

public class Tab2ListView_Adapter extends BaseAdapter {
    Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, so flag changes the caller
     * makes show up when rows are bound again.
     */
    List<ClassListBean.DataBean> beanList;

    public Tab2ListView_Adapter(Context context, List<ClassListBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated and its two views are cached in a Holder tag; a recycled row
        // reuses it.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tab2list, null);
            holder.tv_line = view.findViewById(R.id.tv_line);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (beanList != null && beanList.size() > 0) {

            // A null title leaves the text that a recycled row had before.
            if (beanList.get(i).getSubjectTitle() != null)
                holder.tv_name.setText(beanList.get(i).getSubjectTitle());
            // Both branches set the background, so a recycled row never keeps another row's
            // highlight.
            if (beanList.get(i).isChecked()){
                holder.tv_line.setBackgroundResource(R.color.mainco);
            }else{
                holder.tv_line.setBackgroundResource(R.color.white);
            }


        }


        return view;
    }

    private class Holder {
        TextView tv_name, tv_line;

    }



}
