/*
 * Binds KeCStudy1Bean catalog child entries to rows of adapter_kectab2list, showing each entry's
 * name, type icon, completion state and duration or slide count. The selectid field, set through
 * setSelectid, marks the row whose id matches it. That row gets the main color and a GIF in
 * img_head and loses its type icon, while the other rows use the plain colors. Because rows are
 * recycled, getView first resets the progress label and the time label and only then fills them
 * for the current entry.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.utils.Util;

import java.util.List;

public class KeCTab2NewListView_Adapter extends BaseAdapter {

    Context context;
    List<KeCStudy1Bean.CatalogsBean.ChildrenBeanX.ChildrenBean> children;

    /**
     * Id of the highlighted entry; while it is null no row matches, because equals(null) returns
     * false.
     */
    String selectid;


    public KeCTab2NewListView_Adapter(Context context, List<KeCStudy1Bean.CatalogsBean.ChildrenBeanX.ChildrenBean> beans) {
        this.context = context;
        this.children = beans;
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

    /**
     * Only stores the id; a row picks it up the next time getView binds it.
     */
    public void setSelectid(String selectid) {
        this.selectid = selectid;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab2list, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.img_suo = view.findViewById(R.id.img_suo);
            holder.img_head = view.findViewById(R.id.img_head);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_line = view.findViewById(R.id.tv_line);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (children != null && children.size() > 0) {
            if (children.get(i).getName() != null) {
                holder.tv_name.setText(children.get(i).getName());
            }
            // The same test further down overwrites this color choice, so a row's final colors
            // come from that later block.
            if (children.get(i).getId().equals(selectid)) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));

            }
            int dp15 = Util.dip2px(context, 15);
            Drawable img_ks = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable ljks = context.getResources().getDrawable(R.mipmap.icon_ppt);
            Drawable icon_wc = context.getResources().getDrawable(R.mipmap.icon_wc_11);

            // The status label is made visible with no icon and empty text before the progress
            // checks, so a recycled row never keeps the previous entry's tick or percentage.
            holder.img_suo.setVisibility(View.VISIBLE);
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.img_suo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.img_suo.setText("");
            // A completed entry (hasComplete above zero) shows the done icon. Otherwise a positive
            // progress fraction shows as a percentage, and zero or missing progress leaves the
            // label empty.
            if(children.get(i).getWareProgress()!=null) {
                if (children.get(i).getWareProgress().getHasComplete() > 0) {
                    holder.img_suo.setCompoundDrawablesWithIntrinsicBounds(icon_wc, null, null, null);
                } else {
                    if (children.get(i).getWareProgress().getWareProgress() > 0) {
                        // The fraction is scaled and then truncated, not rounded: 0.375 becomes
                        // 37.5 and then 37, shown as "  37%".
                        int prog = (int) (children.get(i).getWareProgress().getWareProgress() * 100);
                        holder.img_suo.setText("  " + prog + "%");
                        holder.img_suo.setTextColor(context.getResources().getColor(R.color.mainco));
                    }
                }
            }
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15);
            // tv_time is cleared and hidden first, then shown only for a type that has a time or
            // slide count.
            holder.tv_time.setText("");
            holder.tv_time.setVisibility(View.GONE);
            // Type "1" shows the slide count in tv_time, e.g. wareCount 8 gives "8张". Type "2"
            // shows the formatted duration only when avTime is above zero. Other types and
            // zero-length videos keep tv_time hidden.
            if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("1")) {
                //ppt
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ljks, null, null, null);
                holder.tv_name.setText(""+ children.get(i).getName() );
                holder.tv_time.setText(children.get(i).getWareCount() + "张");
                holder.tv_time.setVisibility(View.VISIBLE);
            } else if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("2")) {
                //video
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(img_ks, null, null, null);
                if (children.get(i).getAvTime() > 0) {
                    String videotime = Util.secToTime(children.get(i).getAvTime());
                    holder.tv_name.setText(""+ children.get(i).getName() );
                    holder.tv_time.setText(videotime);
                    holder.tv_time.setVisibility(View.VISIBLE);
                }
            }
            // The selected row loads the GIF with Glide and clears the type icon set above, so the
            // animation takes the icon's place. Other rows hide img_head and use the dark name
            // color and the grey time color.
            if (children.get(i).getId().equals(selectid)) {
                holder.img_head.setVisibility(View.VISIBLE);
                Glide.with(context).asGif().load(R.drawable.icon_kcgif).into(holder.img_head);
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.mainco));
            } else {
                holder.img_head.setVisibility(View.GONE);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.b99999));
            }
        }
        return view;
    }

    private class Holder {
        TextView tv_name, img_suo, tv_time, tv_line;
        ImageView img_head;
    }
}
