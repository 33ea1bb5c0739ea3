/*
 * Shows a grid of subject cells, one per ClassListBean.DataBean.ChildTypeBean, each with a title
 * and an image handed to ImgLoader.display. getView uses the holder pattern. The title and image
 * are updated only when their values are non-null, so a recycled cell with a null field keeps its
 * earlier content.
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
import com.galbetor.anxuewang.bean.ClassListBean;
import com.galbetor.anxuewang.utils.ImgLoader;

import java.util.List;

public class Tab2GridView_Adapter extends BaseAdapter {
    Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, so getCount and getView always
     * read the caller's current contents.
     */
    List<ClassListBean.DataBean.ChildTypeBean> childTypeBeans;

    public Tab2GridView_Adapter(Context context, List<ClassListBean.DataBean.ChildTypeBean> childTypeBeans) {
        this.context = context;
        this.childTypeBeans = childTypeBeans;
    }

    @Override
    public int getCount() {
        return childTypeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return childTypeBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new cell is inflated and its image and title views are cached in a Holder tag; a
        // recycled cell reads them back.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tab2grid, null);
            holder.img_logo = view.findViewById(R.id.img_logo);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (childTypeBeans != null && childTypeBeans.size() > 0) {

            if (childTypeBeans.get(i).getSubjectTitle() != null)
                holder.tv_name.setText(childTypeBeans.get(i).getSubjectTitle());

            // The adapter's own context is passed along with the URL and target view.
            if (childTypeBeans.get(i).getSubjectImg() != null)
                ImgLoader.display(context,childTypeBeans.get(i).getSubjectImg(),holder.img_logo);

        }


        return view;
    }

    private class Holder {
        ImageView img_logo;
        TextView tv_name;
    }

}
