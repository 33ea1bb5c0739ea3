/*
 * Shows one image per DetailImgsBean, loaded by Glide from its URL; beans flagged by isVis keep
 * their space but are hidden.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DetailImgsBean;

import java.util.ArrayList;
import java.util.List;

public class PPtListView_Adapter extends BaseAdapter{
    /**
     * The empty default list is replaced by the constructor argument, which then decides getCount.
     */
    List<DetailImgsBean> recordsBeanList=new ArrayList<>();
    Context context;
    public PPtListView_Adapter(Context context, List<DetailImgsBean> recordsBeanList) {
        this.context = context;
        this.recordsBeanList=recordsBeanList;
    }

    @Override
    public int getCount() {
        return recordsBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return recordsBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_homepptlist, null);
            holder.img_logo = view.findViewById(R.id.img_logo);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // isVis true makes the image INVISIBLE, which keeps the row's space, rather than GONE.
        if(recordsBeanList.get(i).isVis()){
            holder.img_logo.setVisibility(View.INVISIBLE);
        }else{
            holder.img_logo.setVisibility(View.VISIBLE);
        }

        // DiskCacheStrategy.ALL caches both the fetched and the resized image on disk, so rows
        // scrolled back into view load from cache. A null URL starts no load.
        if ((recordsBeanList != null) && (recordsBeanList.size() > 0)) {
            if(recordsBeanList.get(i).getImgUrl()!=null){
                Glide.with(context).load(recordsBeanList.get(i).getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.img_logo);
            }
        }
        return view;
    }


    private class Holder {
        ImageView img_logo;

    }
}
