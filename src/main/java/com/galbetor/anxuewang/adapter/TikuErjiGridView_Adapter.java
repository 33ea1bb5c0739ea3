/*
 * Binds the banks of one category to grid cells that show the bank name on a background that
 * reflects the bank's checked flag. getView inflates adapter_tikugrid2 once per recycled cell and
 * caches the name text and the background layout in a Holder. The checked flag lives in the beans,
 * so the owner changes the highlight by updating them and having the grid redraw.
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

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.TikuBean;

import java.util.List;

public class TikuErjiGridView_Adapter extends BaseAdapter {

    Context context;
    List<TikuBean.QueBankVosBean> childType;

    public TikuErjiGridView_Adapter(Context context,  List<TikuBean.QueBankVosBean> childType) {
        this.context = context;
        this.childType = childType;
    }

    @Override
    public int getCount() {
        return childType.size();
    }

    @Override
    public Object getItem(int i) {
        return childType.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_tikugrid2, null);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.ll_bg = (LinearLayout) inflate.findViewById(R.id.ll_bg);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (childType!=null&&childType.size()>0){
            if (childType.get(i).getBankName()!=null){
                holder.tv_name.setText(childType.get(i).getBankName());
            }
            // Both branches set the text color and the background, so a recycled cell does not
            // keep the highlight of the bank it showed before. Checked gives white text on the
            // hover background; unchecked gives b333 text on the normal one.
            if (childType.get(i).isChecked()){
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.ll_bg.setBackgroundResource(R.mipmap.btn_tk_hover);
            }else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));
                holder.ll_bg.setBackgroundResource(R.mipmap.btn_tk);
            }
        }

        return view;
    }

    private class Holder {
        ImageView img_logo;
        ImageView img_select;
        TextView tv_name;
        LinearLayout ll_bg;

    }
}
