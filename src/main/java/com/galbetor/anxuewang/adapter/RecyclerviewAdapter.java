/*
 * Shows a RecyclerView of image-only rows, one per DetailImgsBean, and Glide loads each bean's
 * image URL into the row's ImageView. onCreateViewHolder inflates the row layout, and the
 * ViewHolder looks up the ImageView once, so onBindViewHolder only has to start a load.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.DetailImgsBean;

import java.util.List;

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder>{

    private Context context;
    private List<DetailImgsBean> data;
    View view;

    public RecyclerviewAdapter(Context context,  List<DetailImgsBean> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_homepptlist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            if (data.get(position).getImgUrl() != null) {
                // Glide is bound to the application context, so the request follows the app's
                // lifecycle rather than an activity's; DiskCacheStrategy.ALL keeps both the
                // original and the resized image on disk, so rows scrolled back into view reload
                // from cache.
                Glide.with(CApplication.sInstance().getApplicationContext()).load(data.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_logo);
            }
        }

    }
    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the constructor must receive a non-null list.
        return data.size();
    }
    /**
     * Caches the row's ImageView so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_logo;
        public ViewHolder(View itemView) {
            super(itemView);
            img_logo = (ImageView) itemView.findViewById(R.id.img_logo);
        }
    }

}
