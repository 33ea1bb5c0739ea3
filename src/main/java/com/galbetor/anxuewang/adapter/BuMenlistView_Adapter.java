/*
 * Shows department entries from adapter_bumenlist with a name, a radio image reflecting each
 * bean's checked flag, and a tv_bumen view that is visible only for beans with children. Tapping
 * tv_bumen sends its row position to the setClick callback, so the caller decides what that tap
 * does.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.BuMenBean;

import java.util.List;

public class BuMenlistView_Adapter extends BaseAdapter {
    List<BuMenBean> beans;
    Context context;
    private setClick setClick;

    public BuMenlistView_Adapter(Context context, List<BuMenBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public int getCount() {
        return beans.size();
    }

    public Object getItem(int position) {
        return beans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        private TextView tv_name, tv_bumen;
        ImageView img_select;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bumenlist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        // Visibility and image are set in both branches, so a recycled row matches its current
        // bean.
        if (beans != null && beans.size() > 0) {
            BuMenBean bean = beans.get(position);
            if (bean.isHasChildren()) {
                holder.tv_bumen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_bumen.setVisibility(View.GONE);
            }
            // A null name leaves the previous text of a reused row in place.
            if (bean.getName() != null) {
                holder.tv_name.setText(bean.getName());
            }
            if (bean.isChecked()) {
                holder.img_select.setImageResource(R.mipmap.radio_correct);
            } else {
                holder.img_select.setImageResource(R.mipmap.radio);
            }

            // The listener is re-created on each bind to capture the current position, and it is
            // only attached when the list is non-empty. It calls setClick without a null check, so
            // setClickListener must run before tv_bumen can be tapped.
            holder.tv_bumen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick.onClick(position);
                }
            });
        }

        return convertView;
    }

    public interface setClick {
        void onClick(int position);
    }
}
