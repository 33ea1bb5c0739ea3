/*
 * Uses the same two-level layout as the category filter, but the type title itself is also
 * tappable and can be highlighted. Both kinds of tap go out through one callback, with -1 as the
 * child index marking a title tap, so the receiver must check for -1 before indexing into
 * children. Nothing here toggles flags. The owner sets isChecked on the types or sub types and
 * then calls notifyDataSetChanged, and each bind rebuilds the row's grid from those flags.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TypeNewBean;
import com.galbetor.anxuewang.view.Mygridview;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter list of course types: each row shows a type title over a grid of its sub types. Tapping
 * the title reports (type index, -1) and tapping a sub type reports (type index, sub type index);
 * checked types and sub types are drawn highlighted.
 */
public class TabShaixuanNewListView_Adapter extends BaseAdapter {
    Context context;
    List<TypeNewBean> beans;
    /**
     * Null until setClickListener is called, and while it is null every tap is ignored.
     */
    private setClick setClick;

    public TabShaixuanNewListView_Adapter(Context context, List<TypeNewBean> beans) {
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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tabshaixuanlist, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.my_gridview = (Mygridview) view.findViewById(R.id.my_gridview);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        TypeNewBean bean = beans.get(i);
        holder.tv_name.setText(bean.getName() != null ? bean.getName() : "");
        // The title colour is set in both states, so a recycled row does not keep a highlight from
        // another type.
        holder.tv_name.setTextColor(context.getResources().getColor(bean.isChecked() ? R.color.mainco : R.color.b333));
        // A new listener on each bind captures this row's index i; tapping the second type's title
        // sends onClick(1, -1).
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setClick != null) {
                    setClick.onClick(i, -1);
                }
            }
        });
        List<TypeNewBean.ChildrenBean> children = bean.getChildren();
        // A null child list becomes empty, so a type without sub types shows its title over an
        // empty grid.
        if (children == null) {
            children = new ArrayList<>();
        }
        holder.my_gridview.setAdapter(new ChildGridAdapter(children));
        holder.my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                if (setClick != null) {
                    setClick.onClick(i, j);
                }
            }
        });
        return view;
    }

    private class Holder {
        TextView tv_name;
        Mygridview my_gridview;
    }

    /**
     * Grid of one type's sub types, styled like the other filter chips.
     */
    private class ChildGridAdapter extends BaseAdapter {
        List<TypeNewBean.ChildrenBean> children;

        ChildGridAdapter(List<TypeNewBean.ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int j) {
            return children.get(j);
        }

        @Override
        public long getItemId(int j) {
            return j;
        }

        @Override
        public View getView(int j, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Only the view is reused; text, background and colour are reset below on each
                // call.
                view = LayoutInflater.from(context).inflate(R.layout.adapter_tabshaixuangrid1, null);
            }
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TypeNewBean.ChildrenBean child = children.get(j);
            tv_name.setText(child.getName() != null ? child.getName() : "");
            if (child.isChecked()) {
                tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_qianmaincolor1_10));
                tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
            } else {
                tv_name.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_hui_10));
                tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }
            return view;
        }
    }

    /**
     * Reports a tap on sub type position_ed of type position, or on the type itself when
     * position_ed is -1.
     */
    public interface setClick {
        void onClick(int position, int position_ed);
    }

    /**
     * Replaces any earlier listener; null stops all reporting.
     */
    public void setClickListener(setClick setC) {
        this.setClick = setC;
    }
}
