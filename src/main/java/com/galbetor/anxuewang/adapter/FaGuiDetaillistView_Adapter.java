/*
 * Renders a list of content items as a document, where each item's level chooses one widget.
 * Levels 0 and 1 and the range 2 to 4 each fill one of three title views, levels 5 and 7 fill a
 * body text view from HTML, and level 6 loads an image URL with Glide. getView hides the five
 * content views first and then shows only the one the level picks. Levels outside 0 to 7 leave all
 * five hidden. A setClick callback can be stored through setClickListener.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.FaGuiDetai1Bean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FaGuiDetaillistView_Adapter extends BaseAdapter {
    Context context;

    List<FaGuiDetai1Bean> beans;

    public FaGuiDetaillistView_Adapter(Context context, List<FaGuiDetai1Bean> beans) {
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
        // New rows inflate the layout and look up all eleven views once; recycled rows read them
        // back from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kecdetaillist, null);
            holder.tv_title1 = view.findViewById(R.id.tv_title1);
            holder.tv_title2 = view.findViewById(R.id.tv_title2);
            holder.tv_title3 = view.findViewById(R.id.tv_title3);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.img_banner = view.findViewById(R.id.img_banner);
            holder.ll_content = view.findViewById(R.id.ll_content);
            holder.rl_test = view.findViewById(R.id.rl_test);
            holder.tv_testcontent = view.findViewById(R.id.tv_testcontent);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.img_head = view.findViewById(R.id.img_head);
            holder.img_play = view.findViewById(R.id.img_play);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {

            // Resetting all five views to GONE before the level check lets a reused row switch,
            // for example, from a level-0 title to a level-6 image without showing both.
            holder.tv_title1.setVisibility(View.GONE);
            holder.tv_title2.setVisibility(View.GONE);
            holder.tv_title3.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.GONE);
            holder.img_banner.setVisibility(View.GONE);

            if (beans.get(position).getItemLevel() == 0) {
                holder.tv_title1.setVisibility(View.VISIBLE);

                if (beans.get(position).getItemContent() != null) {
                    // The "#center#" marker is stripped and the title is centred, so "#center#Part
                    // One" shows "Part One" with centre gravity. replaceAll takes a regex, but the
                    // marker has no special characters, so it matches literally and every
                    // occurrence is removed.
                    if (beans.get(position).getItemContent().contains("#center#")) {
                        String s = beans.get(position).getItemContent().replaceAll("#center#", "");
                        holder.tv_title1.setText(s);
                        holder.tv_title1.setGravity(Gravity.CENTER);
                    } else {
                        holder.tv_title1.setText(beans.get(position).getItemContent());
                    }

                }


            } else if (beans.get(position).getItemLevel() == 1) {
                holder.tv_title2.setVisibility(View.VISIBLE);

                if (beans.get(position).getItemContent() != null) {
                    if (beans.get(position).getItemContent().contains("#center#")) {
                        String s = beans.get(position).getItemContent().replaceAll("#center#", "");
                        holder.tv_title2.setText(s);
                        holder.tv_title2.setGravity(Gravity.CENTER);
                    } else {
                        holder.tv_title2.setText(beans.get(position).getItemContent());
                    }
                }
            } else if (beans.get(position).getItemLevel() == 2 || beans.get(position).getItemLevel() == 3 || beans.get(position).getItemLevel() == 4) {
                holder.tv_title3.setVisibility(View.VISIBLE);
                if (beans.get(position).getItemContent() != null) {
                    if (beans.get(position).getItemContent().contains("#center#")) {
                        String s = beans.get(position).getItemContent().replaceAll("#center#", "");
                        holder.tv_title3.setText(s);
                        holder.tv_title3.setGravity(Gravity.CENTER);
                    } else {
                        holder.tv_title3.setText(beans.get(position).getItemContent());
                    }
                }
            } else if (beans.get(position).getItemLevel() == 5 || beans.get(position).getItemLevel() == 7) {
                holder.tv_content.setVisibility(View.VISIBLE);

                if (beans.get(position).getItemContent() != null) {
                    // The content is parsed as HTML, so tags in it become styled text. Six spaces
                    // are put in front of it before parsing.
                    holder.tv_content.setText(Html.fromHtml("      " + beans.get(position).getItemContent()));
                }
            } else if (beans.get(position).getItemLevel() == 6) {
                // A null URL skips the Glide load, but the image view is still made visible below.
                if (beans.get(position).getItemContent() != null) {
                    Glide.with(context).load(beans.get(position).getItemContent()).into(holder.img_banner);

                }
                holder.img_banner.setVisibility(View.VISIBLE);

            }

        }

        return view;
    }

    private class Holder {
        TextView tv_title1;
        TextView tv_title2;

        TextView tv_title3;


        TextView tv_content;
        ImageView img_banner;

        LinearLayout ll_content;

        RelativeLayout rl_test;

        TextView tv_testcontent;
        TextView tv_status;
        RoundedImageView img_head;
        ImageView img_play;
    }

    /**
     * Holds the callback passed in through setClickListener.
     */
    private setClick setClick;

    public void setClickListener(setClick mMoveClickListener) {
        this.setClick = mMoveClickListener;
    }

    /**
     * Listener that takes a row position and a URL string.
     */
    public interface setClick {
        void onClick(int position, String url);

    }

}
