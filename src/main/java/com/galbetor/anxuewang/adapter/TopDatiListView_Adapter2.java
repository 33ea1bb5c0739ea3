/*
 * Fills ranking rows from Top100Bean items using the adapter_toplist layout, switching content and
 * styling on a type string set through setType. Every row first gets a rank marker: an icon for
 * ranks 1 to 3, or the rank number as text. Type "4" shows a county name with a bordered
 * background and a right-hand image. Type "2" shows a department or company name. Any other type,
 * including null, shows a person's name, an avatar loaded with Glide and a summed score. The two
 * name-only types format an average score string to one decimal place and drop a trailing ".0".
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.Top100Bean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TopDatiListView_Adapter2 extends BaseAdapter {
    Context context;
    List<Top100Bean> top100Beans;
    /**
     * Compared against "4" and "2" with a null check first, so getView also works when setType was
     * never called and takes the avatar branch.
     */
    private String type;

    public TopDatiListView_Adapter2(Context context, List<Top100Bean> top100Beans) {
        this.context = context;
        this.top100Beans = top100Beans;
    }

    @Override
    public int getCount() {
        return top100Beans.size();
    }

    @Override
    public Object getItem(int position) {
        return top100Beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Inflates the layout and caches all eight child views in a Holder on first use. Recycled
        // rows get their Holder back from the view tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_toplist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_top = convertView.findViewById(R.id.tv_top);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.img_top = convertView.findViewById(R.id.img_top);
            holder.tv_qyname = convertView.findViewById(R.id.tv_qyname);
            holder.ll_bg = convertView.findViewById(R.id.ll_bg);
            holder.img_right = convertView.findViewById(R.id.img_right);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (top100Beans != null && top100Beans.size() > 0) {
            Top100Bean top100Bean = top100Beans.get(position);
            // Resets the rank marker to text-only before applying the rank, because a recycled row
            // may still show a medal icon from an earlier position.
            holder.img_top.setVisibility(View.GONE);
            holder.tv_top.setVisibility(View.VISIBLE);
            // Ranks 1, 2 and 3 swap the text for an icon. A rank of 0 or below keeps tv_top
            // visible with its text unchanged.
            if (top100Bean.getRank() > 0) {
                if (top100Bean.getRank() == 1) {
                    holder.img_top.setImageResource(R.mipmap.first_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else if (top100Bean.getRank() == 2) {
                    holder.img_top.setImageResource(R.mipmap.second_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else if (top100Bean.getRank() == 3) {
                    holder.img_top.setImageResource(R.mipmap.third_icon);
                    holder.img_top.setVisibility(View.VISIBLE);
                    holder.tv_top.setVisibility(View.GONE);
                } else {
                    // A rank above 3 is shown as plain text; for example, rank 7 displays "7".
                    holder.tv_top.setText("" + top100Bean.getRank());
                }
            }
            // Clears the background and the right-hand image on every bind, so only type "4" rows
            // show them, even after recycling.
            holder.ll_bg.setBackground(null);
            holder.img_right.setVisibility(View.GONE);
            if (type != null && type.equals("4")) {
                holder.tv_qyname.setVisibility(View.GONE);
                holder.img_head.setVisibility(View.GONE);
                if (top100Bean != null && top100Bean.getKeyCountyName() != null) {
                    holder.tv_name.setText(top100Bean.getKeyCountyName());
                }
                holder.ll_bg.setBackgroundResource(R.drawable.circle_line_white_5);
                holder.img_right.setVisibility(View.VISIBLE);
                // The average arrives as a string and is rounded to one decimal. For example, "4"
                // parses to 4.0, formats to "4.0" and is shown as "4", while "4.5" stays "4.5". A
                // non-numeric string makes parseFloat throw NumberFormatException, which is not
                // caught here. A null average shows "0".
                if (top100Bean.getScoreAvg() != null) {
                    float size = 0;
                    size = Float.parseFloat(top100Bean.getScoreAvg());
                    String avg = String.format("%.1f", size);
                    holder.tv_num.setText(avg.replace(".0", ""));
                } else {
                    holder.tv_num.setText("0");
                }
            } else if (type != null && type.equals("2")) {
                holder.tv_qyname.setVisibility(View.GONE);
                holder.img_head.setVisibility(View.GONE);
                // Prefers the department name and falls back to the company name only when the
                // department name is null or empty. If both are empty, the recycled row keeps its
                // previous text.
                if (top100Bean != null && top100Bean.getDeptName() != null && top100Bean.getDeptName().length() > 0) {
                    holder.tv_name.setText(top100Bean.getDeptName());
                } else {
                    if (top100Bean.getCompanyName()!=null&&top100Bean.getCompanyName().length()>0) {
                        holder.tv_name.setText(top100Bean.getCompanyName());
                    }
                }
                if (top100Bean.getScoreAvg() != null) {
                    float size = 0;
                    size = Float.parseFloat(top100Bean.getScoreAvg());
                    String avg = String.format("%.1f", size);
                    holder.tv_num.setText(avg.replace(".0", ""));
                } else {
                    holder.tv_num.setText("0");
                }
            } else {
                // The default branch makes the avatar visible again, since the type "4" and type
                // "2" branches hide it on rows that may be reused here.
                holder.img_head.setVisibility(View.VISIBLE);
                if (top100Bean != null && top100Bean.getName() != null) {
                    holder.tv_name.setText(top100Bean.getName());
                }
                if (top100Bean != null && top100Bean.getAvatar() != null) {
                    // Loading through the application context ties the Glide request to the
                    // application's lifecycle instead of the adapter's context. A null avatar URL
                    // loads the bundled seiz_news image, so the recycled image view never keeps
                    // another person's picture.
                    Glide.with(CApplication.sInstance().getApplicationContext()).load(top100Bean.getAvatar()).into(holder.img_head);
                } else {
                    Glide.with(CApplication.sInstance().getApplicationContext()).load(R.mipmap.seiz_news).into(holder.img_head);
                }
                holder.tv_qyname.setVisibility(View.GONE);
                // The summed score goes through a string into a float and is formatted the same
                // way as the averages. For example, 12 becomes "12.0" and is shown as "12". A sum
                // of 0 or below shows "0".
                if (top100Bean.getScoreSum() > 0) {
                    float size = 0;
                    size = Float.parseFloat("" + top100Bean.getScoreSum());
                    String avg = String.format("%.1f", size);
                    holder.tv_num.setText(avg.replace(".0", ""));
                } else {
                    holder.tv_num.setText("0");
                }
            }

        }

        return convertView;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_qyname;
        TextView tv_num;
        TextView tv_top;
        RoundedImageView img_head;
        ImageView img_top;
        LinearLayout ll_bg;
        ImageView img_right;

    }
}
