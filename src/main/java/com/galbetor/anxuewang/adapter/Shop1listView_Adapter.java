/*
 * Lists goods records, one row per Record1Bean.RecordsBean, showing the goods name, creation time,
 * a Glide-loaded image, a status label and the points paid with a fixed suffix. getView uses the
 * holder pattern, so recycled rows reuse their looked-up views. A setClick callback can be
 * registered through setClickListener.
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
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.Record1Bean;

import java.util.List;

public class Shop1listView_Adapter extends BaseAdapter {
    Context context;
    List<Record1Bean.RecordsBean> beans;

    public Shop1listView_Adapter(Context context, List<Record1Bean.RecordsBean> beans) {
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
        // A fresh row is inflated and its five views are stored in a Holder as the tag; a recycled
        // row gets them back from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_shop1list, null);
            holder.img_select = view.findViewById(R.id.img_select);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_bumen = view.findViewById(R.id.tv_bumen);
            holder.tv_status = view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (beans != null && beans.size() > 0) {
            Record1Bean.RecordsBean bean = beans.get(i);
            // Each field is written only when its value is non-null, so a null field leaves
            // whatever a recycled row last showed.
            if (bean.getGoodsName() != null)
                holder.tv_name.setText(bean.getGoodsName());

            if (bean.getCreateTime() != null)
                holder.tv_time.setText(bean.getCreateTime());

            if (bean.getGoodsImg() != null)
                Glide.with(CApplication.sInstance().getApplicationContext()).load(bean.getGoodsImg()).into(holder.img_select);

            // "0" and "1" each get their own label, and every other non-null value, e.g. "2",
            // falls to the third label. A null status leaves the text unchanged.
            if (bean.getStatu() != null){
                if (bean.getStatu().equals("0")){
                    holder.tv_status.setText("待发货");
                }else if (bean.getStatu().equals("1")){
                    holder.tv_status.setText("已发货");
                }else{
                    holder.tv_status.setText("已完成");
                }
            }

            // Unlike the fields above, this line runs on every bind, so the text always belongs to
            // the current row, e.g. a paid value of 50 shows as 50 followed by the suffix.
            holder.tv_bumen.setText(bean.getPowerPaid() + "g福气");
        }


        return view;
    }

    private class Holder {
        TextView tv_name,  tv_time,  tv_bumen,tv_status;
        ImageView img_select;
    }
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    /**
     * Callback that takes a row position.
     */
    public interface setClick {
        abstract void onClick(int pos);
    }

}
