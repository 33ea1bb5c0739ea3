/*
 * Renders a two-level course catalog with learning progress and a highlighted current entry. Each
 * row shows a progress marker: a completion icon, or a percentage when the item is only partly
 * done. A parent item feeds its children to a new KeCTab2NewListView_Adapter. A leaf item shows a
 * type icon and a page count or a duration in a separate tv_time view. The selected id is shared
 * with every nested adapter, and taps on nested rows forward five fields of the tapped child to
 * the setClick callback.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCStudy1Bean;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class KeCTab1NewListView_Adapter extends BaseAdapter {
    Context context;
    List<KeCStudy1Bean.CatalogsBean.ChildrenBeanX> children;
    /**
     * Id of the entry to highlight. It is compared with each item's id during bind and handed down
     * to each nested adapter.
     */
    String selectid;

    public KeCTab1NewListView_Adapter(Context context, List<KeCStudy1Bean.CatalogsBean.ChildrenBeanX> children) {
        this.context = context;
        this.children = children;

    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * It is only read when rows are bound, so it has to be set before the adapter is attached or
     * before the list is refreshed for the highlight to show.
     */
    public void setSelectid(String selectid) {
        this.selectid = selectid;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab1list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.img_suo = (TextView) view.findViewById(R.id.img_suo);
            holder.ls_view = (Mylistview) view.findViewById(R.id.ls_view);
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_line = (TextView) view.findViewById(R.id.tv_line);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (children != null && children.size() > 0) {
            if (children.get(i).getName() != null) {

                holder.tv_name.setText(children.get(i).getName());
            }
            // Util.dip2px turns the dp sizes into pixels, matching the COMPLEX_UNIT_PX calls
            // below.
            int with = Util.dip2px(context, 16);
            int with2 = Util.dip2px(context, 15);

            Drawable jt = context.getResources().getDrawable(R.mipmap.icon_jt_22);
            Drawable mid = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable ppt = context.getResources().getDrawable(R.mipmap.icon_ppt);
            Drawable complete = context.getResources().getDrawable(R.mipmap.icon_wc_11);

            // Resets the progress marker of a recycled row to no icon and no text, so an item
            // without progress shows a blank marker.
            holder.img_suo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.img_suo.setText("");
            holder.img_suo.setVisibility(View.VISIBLE);
            if (children.get(i).getWareProgress() != null) {
                // A hasComplete value above zero takes priority and shows the complete icon.
                // Otherwise a positive fraction is shown as a percentage.
                if (children.get(i).getWareProgress().getHasComplete() > 0) {
                    holder.img_suo.setCompoundDrawablesWithIntrinsicBounds(null, null, complete, null);
                } else if (children.get(i).getWareProgress().getWareProgress() > 0.0f) {
                    // The progress is treated as a fraction and the int cast truncates it, so
                    // 0.456 becomes 45 and is shown as "  45%".
                    int in = (int) (children.get(i).getWareProgress().getWareProgress() * 100);
                    holder.img_suo.setText("  " + in + "%");
                    holder.img_suo.setTextColor(context.getResources().getColor(R.color.mainco));
                }
            }


            // The time and separator views are hidden by default and are shown again only by the
            // leaf branches that have a value to display.
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(jt, null, null, null);
                KeCTab2NewListView_Adapter adapter = new KeCTab2NewListView_Adapter(context, children.get(i).getChildren());
                adapter.setSelectid(selectid);
                holder.ls_view.setAdapter(adapter);
                holder.ls_view.setVisibility(View.VISIBLE);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, with);
                holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, with2);
                holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // WareType: "1" 文档, "2" 视频
                if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("1")) {
                    holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ppt, null, null, null);

                    holder.tv_name.setText("" + children.get(i).getName());
                    // The page count goes into tv_time rather than being appended to the name, for
                    // example "12张", and the separator is shown next to it.
                    holder.tv_time.setText(children.get(i).getWareCount() + "张");
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.tv_line.setVisibility(View.VISIBLE);

                } else if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("2")) {

                    holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(mid, null, null, null);

                    // With avTime at zero, the video row keeps tv_time and tv_line hidden and
                    // shows the name set earlier.
                    if (children.get(i).getAvTime() > 0) {
                        String timestring = Util.secToTime(children.get(i).getAvTime());
                        holder.tv_name.setText("" + children.get(i).getName());
                        holder.tv_time.setText(timestring);
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.tv_line.setVisibility(View.VISIBLE);
                    }

                }

                holder.ls_view.setVisibility(View.GONE);

            }
            // This must run after the type branch because it overrides the icon. The selected row
            // drops its left icon, plays the GIF in img_head and uses mainco for the name and
            // time. Every other row hides img_head and uses the normal colours.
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
            // Handles taps on the nested list. It reads the tapped child through the parent index
            // i captured at bind time.
            holder.ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String cataLogId = children.get(i).getChildren().get(position).getId();
                    // String concatenation turns a null id or type into the text "null", so these
                    // two values are never passed as null.
                    String wareId = "" + children.get(i).getChildren().get(position).getWareId();
                    String cataLogName = children.get(i).getChildren().get(position).getName();
                    String WareTypeId = "" + children.get(i).getChildren().get(position).getWareType();

                    if (WareTypeId != null) {
                        if (WareTypeId.equals("2")) {
                            // The progress defaults to 0.0f when the child has no progress object,
                            // so the callback always receives a number.
                            float WareProgress = 0.0f;
                            if (children.get(i).getChildren().get(position).getWareProgress() != null) {
                                WareProgress = children.get(i).getChildren().get(position).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(cataLogId, WareTypeId, wareId, WareProgress, cataLogName);
                        } else {
                            float WareProgress = 0.0f;
                            if (children.get(i).getChildren().get(position).getWareProgress() != null) {
                                WareProgress = children.get(i).getChildren().get(position).getWareProgress().getWareProgress();
                            }
                            setClick.onClick(cataLogId, WareTypeId, wareId, WareProgress, cataLogName);
                        }


                    }


                }
            });


        }
        return view;
    }


    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    /**
     * Receives the catalog id, ware type, ware id, progress fraction and catalog name of the
     * tapped nested child.
     */
    public interface setClick {
        void onClick(String cataLogId, String WareTypeId, String wareId, float WareProgress, String cataLogName);
    }

    /**
     * Caches the views of one adapter_kectab1list row, including the progress marker, the time and
     * separator views, the nested list and the GIF head image.
     */
    private class Holder {
        TextView tv_name, img_suo, tv_time, tv_line;
        Mylistview ls_view;
        ImageView img_head;
    }
}
