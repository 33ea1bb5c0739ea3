/*
 * Binds the answer options of one question to rows that each show an option label and a selection
 * icon. getView inflates adapter_datilist once per recycled row and keeps its views in a Holder
 * tag. On each bind it fills the text, size, color and icon from the option at that position. The
 * icon depends on the option's question type and its check flag, so the caller changes a selection
 * by updating the beans and asking the list to redraw.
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
import com.galbetor.anxuewang.bean.QiYeTestNewBean;

import java.util.List;

public class TestQyNewListView_Adapter1 extends BaseAdapter {
    Context context;
    List<QiYeTestNewBean.QuesBean.OptionsBean> beans;
    /**
     * Text size passed to TextView.setTextSize on every bind, so it is in scaled pixels; it stays
     * 16 until setTextSize changes it.
     */
    int size = 16;
    public TestQyNewListView_Adapter1(Context context, List<QiYeTestNewBean.QuesBean.OptionsBean> beans) {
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

    /**
     * Only stores the value: rows already on screen keep the old size until the list binds them
     * again, for example after notifyDataSetChanged.
     */
    public void setTextSize(int num){
        this.size = num;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A null view means there is nothing to recycle, so the row is inflated and its child
        // lookups are cached; otherwise the Holder stored in the tag avoids repeating
        // findViewById.
        if (view == null) {
            holder = new Holder();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = (ImageView) inflate.findViewById(R.id.img_select);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (beans!=null&&beans.size()>0){
            QiYeTestNewBean.QuesBean.OptionsBean optionsBean = beans.get(i);
            if (beans.get(i).getIdFlag()!=null){
                // The label joins the flag and the description with "、", so flag "A" and
                // description "Yes" show as "A、Yes".
                holder.tv_name.setText(beans.get(i).getIdFlag()+"、"+beans.get(i).getOpDesc());
            }
            holder.tv_name.setTextSize(size);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            // types 1 and 3 show radio icons, type 2 shows check icons
            if (optionsBean.getQueType()>0){
                if (optionsBean.getQueType()==1) {
                    // Each branch first sets the unselected icon and only then switches to the
                    // selected one, so a recycled row that showed a selected option does not carry
                    // that icon over.
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (optionsBean.isCheck()) {

                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }
                }else if (optionsBean.getQueType()==3){
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (optionsBean.isCheck()) {

                        holder.img_select.setImageResource(R.mipmap.radio_correct);
                    }

                }else if (optionsBean.getQueType()==2){
                    holder.img_select.setImageResource(R.mipmap.check);
                    if (optionsBean.isSubmit()){
                        if (optionsBean.isCheck()){
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
                    }else {
                        if (optionsBean.isCheck()){
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
                    }

                }
            }

        }
        return view;
    }

    private class Holder {
        ImageView img_select;
        TextView tv_name;
    }
}
