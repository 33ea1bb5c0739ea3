/*
 * Binds leaderboard entries to ranked rows, with two layouts chosen by the type string set through
 * setType. Every row shows a rank, a name and a number; the rank is a medal icon for ranks 1 to 3
 * and text for other positive ranks. Type "2" shows department or company entries with an average
 * score and hides the avatar and the company line. Any other type, including null, shows a person
 * with an avatar, a company line and a maximum score counted in questions. getView inflates
 * adapter_toplist once per recycled row and caches its views in a Holder.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TopDatiListView_Adapter extends BaseAdapter {
    Context context;
    List<Top100Bean> top100Beans;

    public TopDatiListView_Adapter(Context context, List<Top100Bean> top100Beans) {
        this.context = context;
        this.top100Beans = top100Beans;
    }

    @Override
    public int getCount() {
        return top100Beans.size();
    }

    @Override
    public Object getItem(int i) {
        return top100Beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Only stores the value; rows use it the next time they are bound, so set it before the list
     * is shown or redraw the list afterwards.
     */
    public void setType(String type){
        this.type = type;
    }
    private String type;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_toplist, null);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.tv_top = (TextView) inflate.findViewById(R.id.tv_top);
            holder.img_head = (RoundedImageView) inflate.findViewById(R.id.img_head);
            holder.tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            holder.img_top = (ImageView) inflate.findViewById(R.id.img_top);
            holder.tv_qyname = (TextView) inflate.findViewById(R.id.tv_qyname);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (top100Beans!=null&&top100Beans.size()>0){
            Top100Bean top100Bean = top100Beans.get(i);
            // Visibilities are reset on every bind because rows are recycled; without this, a row
            // that once showed a medal would keep hiding its rank text. Rank 5, for example, keeps
            // the medal hidden and shows "5".
            holder.img_top.setVisibility(View.GONE);
            holder.tv_top.setVisibility(View.VISIBLE);
            if (top100Bean.getRank()>0){
                if (top100Bean.getRank()==1){
                    holder.img_top.setImageResource(R.mipmap.first_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                }else if (top100Bean.getRank()==2){
                    holder.img_top.setImageResource(R.mipmap.second_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                }else if (top100Bean.getRank()==3){
                    holder.img_top.setImageResource(R.mipmap.third_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                }else {
                    holder.tv_top.setText(""+top100Bean.getRank());
                }
            }
            // The null check comes first, so a null type falls through to the personal layout.
            if (type!=null&&type.equals("2")){
                holder.tv_qyname.setVisibility(View.GONE);
                holder.img_head.setVisibility(View.GONE);
                // The department name takes priority over the company name; a record with only a
                // company name shows that instead.
                if (top100Bean != null&&top100Bean.getDeptName()!=null) {
                    holder.tv_name.setText(top100Bean.getDeptName());
                }else if (top100Bean.getCompanyName()!=null){
                    holder.tv_name.setText(top100Bean.getCompanyName());
                }
                // A null average score shows "0"; otherwise the value is turned into text by
                // concatenation.
                if (top100Bean.getScoreAvg()!=null){
                    holder.tv_num.setText(""+top100Bean.getScoreAvg());
                }else {
                    holder.tv_num.setText("0");
                }
            }else {
                holder.img_head.setVisibility(View.VISIBLE);
                if (top100Bean != null&&top100Bean.getName()!=null) {
                    holder.tv_name.setText(top100Bean.getName());
                }
                if (top100Bean != null&&top100Bean.getAvatar()!=null) {
                    Glide.with(context).load(top100Bean.getAvatar()).into(holder.img_head);
                } else {
                    // When there is no avatar, the default image is loaded instead, so a recycled
                    // row does not keep the previous person's picture.
                    Glide.with(context).load(R.mipmap.seiz_news).into(holder.img_head);
                }
                holder.tv_qyname.setVisibility(View.VISIBLE);
                if (top100Bean != null&& top100Bean.getCompanyName() != null && top100Bean.getCompanyName().length() > 0) {
                    holder.tv_qyname.setText(top100Bean.getCompanyName());
                } else {
                    // A null or empty company name shows the fixed text "游客" instead.
                    holder.tv_qyname.setText("游客");
                }
                // The maximum score gets the "题" suffix, so 12 shows as "12题"; 0 or less shows
                // "0题".
                if (top100Bean.getMaxScore()>0){
                    holder.tv_num.setText(top100Bean.getMaxScore()+"题");
                }else {
                    holder.tv_num.setText("0题");
                }
            }

        }

        return view;
    }

    private class Holder {
        TextView tv_name;
        RoundedImageView img_head;
        TextView tv_num;
        TextView tv_top;
        TextView tv_qyname;
        ImageView img_top;
    }
}
