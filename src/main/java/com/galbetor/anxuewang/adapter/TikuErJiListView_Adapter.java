/*
 * Binds question-bank categories to rows that show a category title above a grid of that
 * category's banks. getView inflates adapter_tabtikulist once per recycled row and caches the
 * title and the grid in a Holder. On each bind it gives the grid a new TikuErjiGridView_Adapter
 * over the category's banks. A tap on a grid cell is passed to the setClick callback as the row
 * position and the cell index, so setClickListener has to be called before any cell can be tapped.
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
import com.galbetor.anxuewang.bean.TikuBean;
import com.galbetor.anxuewang.view.AutoGridView;

import java.util.List;

public class TikuErJiListView_Adapter extends BaseAdapter {
    Context context;
    List<TikuBean> beanList;

    public TikuErJiListView_Adapter(Context context, List<TikuBean> beanList) {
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
    public void setClickListener(TikuErJiListView_Adapter.setClick setClick){
        this.setClick = setClick;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tabtikulist, null);
            holder.tv_zhangjie = (TextView) inflate.findViewById(R.id.tv_zhangjie);
            holder.gd_view = (AutoGridView) inflate.findViewById(R.id.gd_view);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (beanList!=null&&beanList.size()>0){
            if (beanList.get(position).getTypeTitle()!=null){
                holder.tv_zhangjie.setText(beanList.get(position).getTypeTitle());
            }

            // An empty or null bank list clears any adapter and listener left on a recycled
            // grid.
            if (beanList.get(position).getQueBankVos()!=null&&beanList.get(position).getQueBankVos().size()>0){
                // The grid gets a new adapter and a new listener on every bind. The listener
                // therefore reports the position of the category now shown in this row, not the
                // one the row was recycled from.
                TikuErjiGridView_Adapter adapter = new TikuErjiGridView_Adapter(context, beanList.get(position).getQueBankVos());
                holder.gd_view.setAdapter(adapter);
                holder.gd_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Tapping the third bank in the second category calls onClick(1, 2).
                        // setClick is read at tap time, so it must not be null by then.
                        setClick.onClick(position,i);
                    }
                });
            } else {
                holder.gd_view.setAdapter(null);
                holder.gd_view.setOnItemClickListener(null);
            }

        }
        return view;
    }

    private class Holder {
        TextView tv_zhangjie;
        AutoGridView gd_view;
    }

    public interface setClick{
        void onClick(int pos,int child);
    }
    private setClick setClick;
}
