/*
 * Lists study records. A section header above a row shows one of two time labels, and it is made
 * visible only for beans whose visi flag is set. Each row also shows a source badge, whose text
 * and background depend on the course source, along with the class name, a Glide-loaded cover
 * image and the update time. getView uses a Holder kept in each row's tag. A setClick callback
 * that takes a position and an id can be registered through setClickListener.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TestRecordBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StudyRecordListView_Adapter extends BaseAdapter {
    Context context;
    List<TestRecordBean.RecordsBean> recordsBeans;

    public StudyRecordListView_Adapter(Context context, List<TestRecordBean.RecordsBean> recordsBeans) {
        this.context = context;
        this.recordsBeans = recordsBeans;
    }

    @Override
    public int getCount() {
        return recordsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return recordsBeans.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated and its five views are cached in a Holder tag; a recycled row
        // reads them back.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_studyrecordlist, null);
            holder.tv_zhangjie = view.findViewById(R.id.tv_zhangjie);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_name_state = view.findViewById(R.id.tv_name_state);
            holder.img_head = view.findViewById(R.id.img_head);
            holder.tv_num = view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (recordsBeans != null && recordsBeans.size() > 0) {
            // The header is handled only when the date type is non-null; with a null type its
            // visibility and text stay as a recycled row left them.
            if (recordsBeans.get(i).getStudyDateType() != null) {
                // Visibility comes from the bean's isVisi flag, so the caller decides which rows
                // open a section; the label is set either way.
                if(recordsBeans.get(i).isVisi()){
                    holder.tv_zhangjie.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_zhangjie.setVisibility(View.GONE);
                }
                // Only the exact value "study_week" selects the first label, and any other
                // non-null type gets the second.
                if (recordsBeans.get(i).getStudyDateType().equals("study_week")) {
                    holder.tv_zhangjie.setText("一周内");
                } else {
                    holder.tv_zhangjie.setText("一周前");
                }
            }

            if (recordsBeans.get(i).getClassName() != null) {
                String msg="";
                Drawable drawable;
                // Putting the literal first means a null course source makes no call on null and
                // simply takes the else branch. So "0" gets the first badge, and null or any other
                // value gets the second, red one.
                if ("0".equals(recordsBeans.get(i).getCourseSource())) {
                    drawable = context.getResources().getDrawable(R.drawable.circle_bg_huang1_5);
                    msg = "系统";
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.circle_bg_redcolor_5);
                    msg = "企业";
                }
                holder.tv_name_state.setText(msg);
                holder.tv_name_state.setBackgroundDrawable(drawable);

                // Leading spaces indent the class name so that it begins after a blank gap.
                holder.tv_name.setText("          " + recordsBeans.get(i).getClassName());
            }
            // Cover and update time are written only when non-null, so null values leave the
            // previous row's content in a recycled view.
            if (recordsBeans.get(i).getCoverImg() != null)
                Glide.with(CApplication.sInstance().getApplicationContext()).load(recordsBeans.get(i).getCoverImg()).into(holder.img_head);
            if (recordsBeans.get(i).getUpdateTime() != null) {
                holder.tv_num.setText(recordsBeans.get(i).getUpdateTime());
            }
        }
        return view;
    }

    private class Holder {
        TextView tv_zhangjie, tv_name,tv_name_state,  tv_num;
        RoundedImageView img_head;
    }


    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    public interface setClick {
        /**
         * Callback that takes a row position and an id string.
         */
        abstract void onClick(int pos, String id);
    }


}
