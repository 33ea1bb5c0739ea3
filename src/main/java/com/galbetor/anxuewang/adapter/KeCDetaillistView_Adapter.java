/*
 * Binds a list of course resource items to rows of the adapter_kecdetaillist layout. Each row
 * shows exactly one section picked by the item's resource type string: a text block, a bracketed
 * title in one of two colours, a Glide-loaded image, or an exam block with a status badge. The
 * text size, head image and exam id are adapter-wide values set through setters, and every later
 * bind of every row reads them. A recycled row keeps its Holder in the view tag, so every bind
 * first hides all four sections and then reveals the one that matches the type.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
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
import com.galbetor.anxuewang.bean.KeCStudyBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class KeCDetaillistView_Adapter extends BaseAdapter {
    Context context;
    List<KeCStudyBean.ResourcesBean> beans;
    /**
     * Default size for tv_content and tv_title. It goes through TextView.setTextSize(float), so
     * the value is read as sp.
     */
    int size = 14;
    /**
     * Image URL loaded into every row's img_head. It is skipped while null.
     */
    String ImageHead;
    /**
     * Decides the status badge for every exam row at once. It is not stored per item.
     */
    String courseExamId;

    public KeCDetaillistView_Adapter(Context context, List<KeCStudyBean.ResourcesBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The setters only store values and do not call notifyDataSetChanged, so rows already on
     * screen show the new value only when they are bound again.
     */
    public void setid(String courseExamId) {
        this.courseExamId = courseExamId;
    }

    public void setTextSize(int size) {
        this.size = size;
    }

    public void setImg(String img) {
        this.ImageHead = img;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Standard view-holder reuse: the child views are looked up once per inflated row and
        // cached in the tag, so later binds skip findViewById.
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kecdetaillist, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.img_banner = (ImageView) view.findViewById(R.id.img_banner);
            holder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            holder.rl_test = (RelativeLayout) view.findViewById(R.id.rl_test);
            holder.tv_testcontent = (TextView) view.findViewById(R.id.tv_testcontent);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.img_head = (RoundedImageView) view.findViewById(R.id.img_head);
            holder.img_play = (ImageView) view.findViewById(R.id.img_play);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Guards the bind so that a null or empty list returns the row untouched.
        if (beans != null && beans.size() > 0) {
            // Recycled rows may still show the section of the item they held before. Hiding all
            // four here stops a row from showing two sections.
            holder.ll_content.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
            holder.img_banner.setVisibility(View.GONE);
            holder.rl_test.setVisibility(View.GONE);

            if (ImageHead != null) {
                Glide.with(context).load(ImageHead).into(holder.img_head);
            }
            holder.tv_content.setTextSize(size);
            holder.tv_title.setTextSize(size);

            // The item's play flag picks which of two mipmap icons Glide loads into img_play, so
            // that icon is refreshed on every bind.
            if (beans.get(i).isPlay()) {
                Glide.with(context).load(R.mipmap.ic_void).into(holder.img_play);
            } else {
                Glide.with(context).load(R.mipmap.icon_voice).into(holder.img_play);
            }


            // A null or unrecognised type leaves all four sections hidden, and only the head and
            // play icons stay visible.
            if (beans.get(i).getResourceType() != null) {
                if (beans.get(i).getResourceType().equals("resource_text")) {
                    holder.ll_content.setVisibility(View.VISIBLE);
                    if (beans.get(i).getContent() != null) {
                        holder.tv_content.setText(beans.get(i).getContent() );
                    }
                } else if (beans.get(i).getResourceType().equals("resource_title")) {
                    holder.tv_title.setVisibility(View.VISIBLE);
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.mainco));
                    if (beans.get(i).getContent() != null) {
                        // Titles are wrapped in full-width brackets; content "Intro" becomes
                        // "【Intro】". The first-level title uses mainco and the second-level title
                        // uses b666.
                        holder.tv_title.setText("【"+beans.get(i).getContent()+"】");
                    }
                } else if (beans.get(i).getResourceType().equals("resource_second_title")) {
                    holder.tv_title.setVisibility(View.VISIBLE);
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.b666));
                    if (beans.get(i).getContent() != null) {
                        holder.tv_title.setText("【"+beans.get(i).getContent()+"】");
                    }
                } else if (beans.get(i).getResourceType().equals("resource_img")) {
                    holder.img_banner.setVisibility(View.VISIBLE);

                    if (beans.get(i).getContent() != null) {
                        Glide.with(context).load(beans.get(i).getContent()).into(holder.img_banner);
                    }

                } else if (beans.get(i).getResourceType().equals("resource_exam")) {
                    holder.rl_test.setVisibility(View.VISIBLE);
                    if (beans.get(i).getContent() != null) {
                        holder.tv_testcontent.setText(beans.get(i).getContent());
                    }
                    // Any non-empty courseExamId gives the first status text with the
                    // circle_bg_huang1_20 background. A null or empty id gives the second text
                    // with circle_bg_huang_20.
                    if(courseExamId!=null&&courseExamId.length()>0){
                        holder.tv_status.setText("已完成");
                        holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_huang1_20));

                    }else {
                        holder.tv_status.setText("未完成");
                        holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_huang_20));

                    }
                }

            }


        }

        return view;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    /**
     * Callback shape for a row action that carries the row position and a string value.
     */
    public interface setClick {
        void onClick(int position, String dowtime);
    }

    /**
     * Caches the child views of one inflated adapter_kecdetaillist row.
     */
    private class Holder {
        LinearLayout ll_content;
        RoundedImageView img_head;
        RelativeLayout rl_test;
        TextView tv_status, tv_testcontent, tv_title;
        TextView tv_content;
        ImageView img_play;
        ImageView img_banner;
    }
}
