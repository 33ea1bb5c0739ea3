/*
 * Renders a two-level course catalog. A parent item that has children gets an arrow icon, bold
 * text and a nested Mylistview driven by a new KeCTab2ListView_Adapter. A leaf item gets a
 * document or video icon and a page-count or duration suffix. A tap on a nested row is mapped back
 * through the captured parent position to that child's ware id, which goes to the registered
 * setClick callback, so setClickListener is expected to be called before nested rows can be
 * tapped.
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
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCDetailV2Bean;
import com.galbetor.anxuewang.utils.Util;
import com.galbetor.anxuewang.view.Mylistview;

import java.util.List;

public class KeCTab1ListView_Adapter extends BaseAdapter {
    Context context;
    List<KeCDetailV2Bean.ChildrenBeanX> children;

    public KeCTab1ListView_Adapter(Context context, List<KeCDetailV2Bean.ChildrenBeanX> children) {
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kectab1list, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.img_suo = (TextView) view.findViewById(R.id.img_suo);
            holder.ls_view = (Mylistview) view.findViewById(R.id.ls_view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (children != null && children.size() > 0) {
            if (children.get(i).getName() != null) {

                holder.tv_name.setText(children.get(i).getName());
            }
            // Util.dip2px turns the 16 and 15 dp sizes into pixels, which is why setTextSize is
            // given COMPLEX_UNIT_PX below.
            int with = Util.dip2px(context, 16);
            int with2 = Util.dip2px(context, 15);

            Drawable jt = context.getResources().getDrawable(R.mipmap.icon_jt_22);
            Drawable mid = context.getResources().getDrawable(R.mipmap.icon_video);
            Drawable ppt = context.getResources().getDrawable(R.mipmap.icon_ppt);

            // Clears any icon left on a recycled row before the branch below picks the icon for
            // this item.
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(jt, null, null, null);
                // A fresh child adapter is made on each bind, so the nested list always reflects
                // the current parent's children.
                KeCTab2ListView_Adapter adapter = new KeCTab2ListView_Adapter(context, children.get(i).getChildren());

                holder.ls_view.setAdapter(adapter);
                holder.ls_view.setVisibility(View.VISIBLE);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, with);
                holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, with2);
                holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // A document leaf shows the ppt icon and its page count in full-width brackets, so
                // name "Ch1" with 12 pages becomes "Ch1（12张）".
                if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("1")) {
                    holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(ppt, null, null, null);

                    holder.tv_name.setText(children.get(i).getName() + "（" + children.get(i).getWareCount() + "张）");

                } else if (children.get(i).getWareType() != null && children.get(i).getWareType().equals("2")) {

                    holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(mid, null, null, null);

                    // A video leaf gets its duration formatted by Util.secToTime only when avTime
                    // is above zero. With zero, the plain name set earlier stays. A leaf of any
                    // other type gets no icon and no suffix.
                    if (children.get(i).getAvTime() > 0) {
                        String timestring = Util.secToTime(children.get(i).getAvTime());
                        holder.tv_name.setText(children.get(i).getName() + "（" + timestring + "）");
                    }

                }


                holder.ls_view.setVisibility(View.GONE);

            }
            // Attached on every bind, including leaf rows whose nested list is hidden. The handler
            // reads the parent index i captured from this bind and uses position to index into
            // that parent's children.
            holder.ls_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String wareId = children.get(i).getChildren().get(position).getWareId();
                    setClick.onClick(wareId);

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
     * Receives the ware id of the tapped nested child.
     */
    public interface setClick {
        void onClick(String wareId);
    }

    /**
     * Caches the name, the img_suo view and the nested list of one adapter_kectab1list row.
     */
    private class Holder {
        TextView tv_name, img_suo;
        Mylistview ls_view;
    }
}
