/*
 * Renders a list of catalog entries; each row shows a title, a summary label, an optional duration
 * and, for entries with children, a nested Mylistview backed by a new KeCTab1NewListView_Adapter.
 * The id passed to setSelectid highlights the matching row with an animated GIF and the accent
 * colour, and is handed down to every nested adapter. Row clicks, nested item clicks and clicks
 * relayed from nested adapters all reach the one setClick callback, with id, ware type, ware id,
 * progress and name. Every click handler calls that callback directly, so setClickListener is
 * expected before the user taps anything.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class KeCTabNewListView_Adapter extends BaseAdapter {
    /**
     * Catalog rows, held by reference; getView and the click listeners index into this list with
     * the position captured when the row was bound.
     */
    List<KeCStudy1Bean.CatalogsBean> beans;
    Context context;
    /**
     * Single receiver for clicks from this adapter and for clicks relayed from every nested
     * adapter it creates.
     */
    private setClick setClick;
    /**
     * Id of the highlighted entry; compared with each row's getId() and copied into each nested
     * adapter when it is built.
     */
    String selectid;
    String type;
    public KeCTabNewListView_Adapter(Context context, List<KeCStudy1Bean.CatalogsBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // Counts straight from the list, so the list must be non-null from construction onward.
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
     * Only rows bound after this call use the new id; rows on screen keep their look until the
     * list redraws them, for example after notifyDataSetChanged.
     */
    public void setSelectid(String selectid) {
        this.selectid = selectid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        // Inflates and looks up the child views once, then keeps them in the view's tag so
        // recycled rows skip findViewById.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectablist, null);
            holder.tv_zhangjie = (TextView) view.findViewById(R.id.tv_zhangjie);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.ls_view = (Mylistview) view.findViewById(R.id.ls_view);
            holder.tv_suo = (TextView) view.findViewById(R.id.tv_suo);
            holder.ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            holder.img_head = view.findViewById(R.id.img_head);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_line = (TextView) view.findViewById(R.id.tv_line);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if ((beans != null) && (beans.size() > 0)) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable drawablePPT = context.getResources().getDrawable(R.mipmap.icon_ppt);
            Drawable drawableFinish = context.getResources().getDrawable(R.mipmap.icon_wc_11);
            // Parent rows get 17dp titles and leaf rows 15dp; both are converted to pixels here
            // and applied with COMPLEX_UNIT_PX so they are not scaled a second time.
            int size = 17;
            int small = 15;
            size = Util.dip2px(context, size);
            small = Util.dip2px(context, small);
            if (beans.get(i).getName() != null) {
                holder.tv_zhangjie.setText(beans.get(i).getName());
            }
            // Recycled rows may still carry the text and icons of another entry, so these are
            // cleared before this entry's values are applied.
            holder.tv_name.setText("");
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // A positive getHasComplete shows the finish icon; otherwise a positive fraction
            // becomes a whole percent, e.g. 0.456 * 100 = 45.6, cast to 45, giving "  45%".
            if (beans.get(i).getWareProgress() != null) {
                if (beans.get(i).getWareProgress().getHasComplete() > 0) {
                    holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(drawableFinish, null, null, null);
                } else if (beans.get(i).getWareProgress().getWareProgress() > 0) {
                    int temp = (int) (beans.get(i).getWareProgress().getWareProgress() * 100);
                    holder.tv_name.setText("  " + temp + "%");
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                }
            }
            // Integer division by 60: 150 gives 2, so the label reads 2 minutes; 90 gives 1 and 30
            // gives 0, and both fall to the fixed "1分钟" branch. The setText calls below replace
            // the label text set above, while any finish icon and colour stay.
            int time = beans.get(i).getAvTime() / 60;
             int timed=beans.get(i).getStudyHour();
            if (time > 1) {
                holder.tv_name.setText(beans.get(i).getSectionCount() + "节 ｜ " + time + "分钟 ｜ "+timed+"学时");
            } else {
                holder.tv_name.setText(beans.get(i).getSectionCount() + "节 ｜ 1分钟 ｜ "+timed+"学时");
            }
            // Duration and divider start hidden and are shown again only for leaf rows of ware
            // type "1", or of type "2" with a positive getAvTime.
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_line.setVisibility(View.GONE);
            // A new nested adapter is created on every bind. It gets the current selectid, and its
            // clicks are passed unchanged to this adapter's callback.
            if ((beans.get(i).getChildren() != null) && (beans.get(i).getChildren().size() > 0)) {
                KeCTab1NewListView_Adapter adapter = new KeCTab1NewListView_Adapter(context, beans.get(i).getChildren());
                adapter.setSelectid(selectid);
                adapter.setClickListener(new KeCTab1NewListView_Adapter.setClick() {
                    @Override
                    public void onClick(String id, String type, String wareid, float weekProgress, String wareName) {
                        setClick.onClick(id, type, wareid, weekProgress, wareName);
                    }
                });

                holder.ls_view.setAdapter(adapter);
                holder.ls_view.setVisibility(View.VISIBLE);
                holder.tv_zhangjie.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                holder.tv_zhangjie.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // Leaf row: the smaller, normal-weight title and an icon chosen by ware type.
                holder.tv_zhangjie.setTextSize(TypedValue.COMPLEX_UNIT_PX, small);
                holder.tv_zhangjie.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Type "1" shows the PPT icon and getWareCount followed by "张"; type "2" uses the
                // video icon below. Any other type, or null, gets no icon and no duration.
                if ((beans.get(i).getWareType() != null) && (beans.get(i).getWareType().equals("1"))) {
                    holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(drawablePPT, null, null, null);
                    holder.tv_zhangjie.setText(beans.get(i).getName());
                    holder.tv_time.setText(beans.get(i).getWareCount() + "张");
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.tv_line.setVisibility(View.VISIBLE);
                } else if ((beans.get(i).getWareType() != null) && (beans.get(i).getWareType().equals("2"))) {
                    holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // The duration text comes from Util.secToTime and is shown only when getAvTime
                    // is positive.
                    if (beans.get(i).getAvTime() > 0) {
                        String time2 = Util.secToTime(beans.get(i).getAvTime());
                        holder.tv_zhangjie.setText(beans.get(i).getName());
                        holder.tv_time.setText(time2);
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.tv_line.setVisibility(View.VISIBLE);
                    }
                }
                holder.ls_view.setVisibility(View.GONE);
                holder.ls_view.setVisibility(View.GONE);
            }
            // getId() must be non-null here. This check runs after the type branches, so a
            // selected row loses the PPT or video icon set above and shows the GIF instead.
            if (beans.get(i).getId().equals(selectid)) {
                holder.img_head.setVisibility(View.VISIBLE);
                // Glide decodes the bundled GIF resource and plays it in img_head.
                Glide.with(context).asGif().load(R.drawable.icon_kcgif).into(holder.img_head);

                holder.tv_zhangjie.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_zhangjie.setTextColor(context.getResources().getColor(R.color.mainco));
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.mainco));
            } else {
                holder.img_head.setVisibility(View.GONE);
                holder.tv_zhangjie.setTextColor(context.getResources().getColor(R.color.b333));
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.b99999));
            }

            // The nested list's item j maps to child j of row i. Progress defaults to 0 when the
            // child has no getWareProgress, and children whose ware type is null send no callback.
            holder.ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                    String id = beans.get(i).getChildren().get(j).getId();
                    String wareid = beans.get(i).getChildren().get(j).getWareId() + "";
                    String wareName = beans.get(i).getChildren().get(j).getName();
                    String type = beans.get(i).getChildren().get(j).getWareType();
                    if (type != null) {
                        if (type.equals("2")) {
                            float p = 0;
                            if (beans.get(i).getChildren().get(j).getWareProgress() != null) {
                                p = beans.get(i).getChildren().get(j).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(id, type, wareid, p, wareName);
                        } else {
                            float p = 0;
                            if (beans.get(i).getChildren().get(j).getWareProgress() != null) {
                                p = beans.get(i).getChildren().get(j).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(id, type, wareid, p, wareName);
                        }
                    }
                }
            });
            // Click on the whole row follows the same rule as a nested item: progress defaults to
            // 0, and a null ware type sends nothing.
            holder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = beans.get(i).getId();
                    String wareid = beans.get(i).getWareId() + "";
                    String wareName = beans.get(i).getName();
                    String type = beans.get(i).getWareType();
                    if (beans.get(i).getWareType() != null) {
                        if (beans.get(i).getWareType().equals("2")) {
                            float p = 0;
                            if (beans.get(i).getWareProgress() != null) {
                                p = beans.get(i).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(id, type, wareid, p, wareName);
                        } else {
                            float p = 0;
                            if (beans.get(i).getWareProgress() != null) {
                                p = beans.get(i).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(id, type, wareid, p, wareName);
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Child views of one row, cached in the row view's tag.
     */
    private class Holder {
        TextView tv_zhangjie, tv_name, tv_suo;
        ImageView img_head;
        LinearLayout ll_click;
        Mylistview ls_view;
        TextView tv_time, tv_line;
    }

    /**
     * Callback for every click this adapter reports; weekProgress is the getWareProgress fraction,
     * or 0 when absent.
     */
    public interface setClick {
        void onClick(String id, String type, String warid, float weekProgress, String wareName);



    }

    /**
     * Replaces any earlier callback. Nested adapters created from now on relay to whichever
     * callback is set when the click happens.
     */
    public void setClickListener(setClick setC) {
        this.setClick = setC;

    }
}
