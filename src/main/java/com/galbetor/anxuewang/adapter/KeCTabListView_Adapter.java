/*
 * Binds a list of KeCDetailV2Bean chapters to adapter_kectablist rows, each showing the chapter
 * name and a line with section count, minutes and study hours. A chapter with children gets a bold
 * heading and a nested Mylistview filled by a new KeCTab1ListView_Adapter. A chapter without
 * children is drawn as a single ware with a ppt or video icon. A click on the row or on a nested
 * item becomes a ware id, which goes to the listener set through setClickListener. That listener
 * must be set before any click arrives.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCDetailV2Bean;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class KeCTabListView_Adapter extends BaseAdapter {

    Context context;
    List<KeCDetailV2Bean> beans;

    int currentSectionIndex;
    double currentSectionProgress;
    int hasAdded;

    /**
     * Receives the ware id for every click this adapter forwards: from the nested adapter's
     * callback and from the two listeners set in getView.
     */
    private setClick setClick;


    public KeCTabListView_Adapter(Context context, List<KeCDetailV2Bean> beans) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectablist, null);
            holder.tv_zhangjie = view.findViewById(R.id.tv_zhangjie);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.ls_view = view.findViewById(R.id.ls_view);
            holder.tv_suo = view.findViewById(R.id.tv_suo);
            holder.ll_click = view.findViewById(R.id.ll_click);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {
            Drawable img_ks = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable ljks = context.getResources().getDrawable(R.mipmap.icon_ppt);
            int dp17 = Util.dip2px(context, 17);
            int dp15 = Util.dip2px(context, 15);
            if (beans.get(i).getName() != null) {
                holder.tv_zhangjie.setText(beans.get(i).getName());
            }
            // avTime is divided by 60 with integer division, so 150 seconds gives 2 minutes. Any
            // result of 1 or less, including 0, goes to the branch that prints a fixed "1分钟".
            int sec = beans.get(i).getAvTime()/60;

            int hours = beans.get(i).getStudyHour();
            if(sec>1) {
                holder.tv_name.setText(beans.get(i).getSectionCount() + "节 ｜ " + sec + "分钟 ｜ " + hours + "学时");
            }else{
                holder.tv_name.setText(beans.get(i).getSectionCount() + "节 ｜ "  + "1分钟" + " ｜ " + hours + "学时");
            }
            // Cleared first because a recycled row may still carry the icon of an earlier
            // childless chapter.
            holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            if (beans.get(i).getChildren() != null && beans.get(i).getChildren().size() > 0) {
                // A new child adapter is built on each bind, and its clicks are relayed to this
                // adapter's listener.
                KeCTab1ListView_Adapter listView_adapter = new KeCTab1ListView_Adapter(context, beans.get(i).getChildren());
                listView_adapter.setClickListener(new KeCTab1ListView_Adapter.setClick() {
                    @Override
                    public void onClick(String wareid) {
                        setClick.onClick(wareid);
                    }
                });
                holder.ls_view.setAdapter(listView_adapter);
                holder.ls_view.setVisibility(View.VISIBLE);

                // Sizes come from Util.dip2px and are applied as pixels: 17 and bold for a chapter
                // heading, 15 and normal for a single ware.
                holder.tv_zhangjie.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp17);
                holder.tv_zhangjie.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tv_zhangjie.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15);
                holder.tv_zhangjie.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Type "1" adds the ppt icon and slide count. Type "2" adds the video icon and,
                // when avTime is positive, the formatted duration. Other types keep the plain
                // name.
                if (beans.get(i).getWareType() != null && beans.get(i).getWareType().equals("1")) {
                    //ppt
                    holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(ljks, null, null, null);
                    holder.tv_zhangjie.setText(beans.get(i).getName() + "（" + beans.get(i).getWareCount() + "张）");
                } else if (beans.get(i).getWareType() != null && beans.get(i).getWareType().equals("2")) {
                    //video
                    holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(img_ks, null, null, null);
                    if (beans.get(i).getAvTime() > 0) {
                        String videotime = Util.secToTime(beans.get(i).getAvTime());
                        holder.tv_zhangjie.setText(beans.get(i).getName() + "（" + videotime + "）");
                    }
                }
                holder.ls_view.setVisibility(View.GONE);
                holder.ls_view.setVisibility(View.GONE);
            }

            // The listener captures the outer position i, so a tap on nested item i1 reads child
            // i1 of that chapter. Only entries with catalog type 2 forward their ware id; other
            // entries are ignored.
            holder.ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                    if (beans.get(i).getChildren().get(i1).getCatalogType() == 2) {
                        String wareId = beans.get(i).getChildren().get(i1).getWareId();
                        setClick.onClick(wareId);
                    }
                }
            });

            // A tap on the row itself forwards the chapter's own ware id, again only when its
            // catalog type is 2.
            holder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (beans.get(i).getCatalogType() == 2) {
                        String wareId = beans.get(i).getWareId();
                        setClick.onClick(wareId);
                    }
                }
            });

        }
        return view;
    }

    private class Holder {
        TextView tv_zhangjie, tv_name, tv_suo;
        Mylistview ls_view;
        LinearLayout ll_click;
    }

    public void setClickListener(KeCTabListView_Adapter.setClick listener) {
        setClick = listener;
    }

    /**
     * Callback type for ware clicks; the string passed in is a ware id.
     */
    public interface setClick {
        void onClick(String string);
    }
}
