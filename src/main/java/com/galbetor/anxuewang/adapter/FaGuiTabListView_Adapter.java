/*
 * Shows a two-level category list. Each parent row displays its title and check colour and, when
 * it has children, a nested Mylistview backed by a new FaGuiTab1ListView_Adapter. Taps go out
 * through the setClick callback: the tv_zhangjie view reports the parent position, and a child tap
 * reports the parent position with that child's firstResourceIndex. setClickListener has to be
 * called before the first tap, because both handlers call the stored callback directly.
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
import com.galbetor.anxuewang.bean.FaGuiTab;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class FaGuiTabListView_Adapter extends BaseAdapter {
    Context context;

    List<FaGuiTab> beans;

    public FaGuiTabListView_Adapter(Context context, List<FaGuiTab> beans) {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_faguitablist, null);
            holder.tv_zhangjie = view.findViewById(R.id.tv_zhangjie);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.ls_view = view.findViewById(R.id.ls_view);
            holder.tv_suo = view.findViewById(R.id.tv_suo);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {
            if (beans.get(position).getCatTitle() != null) {
                holder.tv_name.setText(beans.get(position).getCatTitle());
            }
            if (beans.get(position).isCheck()) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco2));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
            }

            // The nested list is hidden first and shown again only when children exist, so a row
            // recycled from a parent with children hides them for a childless parent.
            holder.ls_view.setVisibility(View.GONE);
            if (beans.get(position).getChildren() != null && beans.get(position).getChildren().size() > 0) {
                // A fresh child adapter and click listener are built on every getView call for
                // this row.
                FaGuiTab1ListView_Adapter adapter = new FaGuiTab1ListView_Adapter(context, beans.get(position).getChildren());
                holder.ls_view.setAdapter(adapter);
                holder.ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                        // position is the parent row captured through the final parameter and i1
                        // is the tapped child. The index is read from the bean list at tap time.
                        int firstResourceIndex = beans.get(position).getChildren().get(i1).getFirstResourceIndex();
                        setClick.onClickChild(position, firstResourceIndex);
                    }
                });
                holder.ls_view.setVisibility(View.VISIBLE);

            }
        }
        // This is set outside the emptiness check, so every row's tv_zhangjie reports its own
        // position.
        holder.tv_zhangjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position);
            }
        });

        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_suo;

        TextView tv_zhangjie;
        Mylistview ls_view;
    }

    private setClick setClick;

    public void setClickListener(setClick mMoveClickListener) {
        this.setClick = mMoveClickListener;
    }

    /**
     * Callback pair: onClick for a parent row, and onClickChild for a child together with its
     * resource index.
     */
    public interface setClick {
        void onClick(int position);

        void onClickChild(int position, int index);
    }

}
