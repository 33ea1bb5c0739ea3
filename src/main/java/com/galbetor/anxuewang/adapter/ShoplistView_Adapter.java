/*
 * Lists goods rows, each showing the name, the current point price with a fixed suffix, the
 * remaining stock and a rounded image loaded with Glide. Tapping the price text passes the row
 * position to the setClick callback, which the caller must register through setClickListener
 * before the list is tapped. Views are cached in a Holder stored as each row's tag.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShoplistView_Adapter extends BaseAdapter {
    Context context;
    List<GoodsBean.RecordsBean> beans;

    public ShoplistView_Adapter(Context context, List<GoodsBean.RecordsBean> beans) {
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
        // A new row is inflated and its views are cached in the tag; a recycled row reuses that
        // Holder.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_shoplist, null);
            holder.img_select = view.findViewById(R.id.img_select);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_bumen = view.findViewById(R.id.tv_bumen);
            holder.tv_kucun = view.findViewById(R.id.tv_kucun);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (beans != null && beans.size() > 0) {
            GoodsBean.RecordsBean bean = beans.get(i);
            if (bean.getGoodsName() != null)
                holder.tv_name.setText(bean.getGoodsName());
            // Null values are skipped rather than cleared, so a recycled row keeps the earlier
            // text for that field.
            if (bean.getPowerNow() != null)
                holder.tv_bumen.setText(bean.getPowerNow() + "g福气  兑换 >");

            // Wraps the count in the stock label, e.g. a goods number of 5 gives "剩余5件".
            if (bean.getGoodsNum() != null)
                holder.tv_kucun.setText("剩余" + bean.getGoodsNum() + "件");

            if (bean.getGoodsImg() != null)
                Glide.with(CApplication.sInstance().getApplicationContext()).load(bean.getGoodsImg()).into(holder.img_select);
        }

        // The listener is set again on every bind, so the captured i follows the row this recycled
        // view currently shows.
        holder.tv_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(i);
            }
        });


        return view;
    }

    private class Holder {
        TextView tv_name,  tv_kucun,  tv_bumen;
        /**
         * The image is a RoundedImageView, so the row layout must declare img_select with that
         * type.
         */
        RoundedImageView img_select;
    }
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    public interface setClick {
        abstract void onClick(int pos);
    }

}
