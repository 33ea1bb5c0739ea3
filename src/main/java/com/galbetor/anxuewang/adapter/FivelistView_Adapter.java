/*
 * Lists KeCDaYiBean.RecordsBean entries in rows of the adapter_fivelist layout. Each row shows the
 * doubt question, the answer or a waiting placeholder, and a like control. The like control's
 * icon, color and text follow the record's like flag on each bind. Taps on that control go to a
 * setClick listener registered through setClickListener, together with the row position and the
 * control's current text.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCDaYiBean;

import java.util.List;

public class FivelistView_Adapter extends BaseAdapter {
    Context context;
    List<KeCDaYiBean.RecordsBean> recordsBeans;

    /**
     * The listener is read only inside the click handler, so it has to be set through
     * setClickListener before any like control is tapped.
     */
    private setClick setClick;
    public interface setClick {
        public void onClick(int pos, String name);
    }
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }
    public FivelistView_Adapter(Context context, List<KeCDaYiBean.RecordsBean> recordsBeans) {
        this.context=context;
        this.recordsBeans=recordsBeans;
    }
    @Override
    public int getCount() {
        return recordsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return recordsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder=null;
        if(view==null){
            holder=new Holder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_fivelist,null);
            holder.tv_name=view.findViewById(R.id.tv_name);
            holder.tv_time=view.findViewById(R.id.tv_time);
            holder.tv_click=view.findViewById(R.id.tv_click);

            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(recordsBeans!=null&& recordsBeans.size()>0){
            if(recordsBeans.get(position).getDoubtQuestion()!=null){
                holder.tv_name.setText(recordsBeans.get(position).getDoubtQuestion());
            }

            if(recordsBeans.get(position).getDoubtAnswer()!=null){
                holder.tv_time.setText(recordsBeans.get(position).getDoubtAnswer());
            }else {
                // A record without an answer shows 等待作答 (awaiting an answer) in the answer slot.
                holder.tv_time.setText("等待作答");
            }


            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_dz);
            Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_dz1);
            // A liked record shows icon_dz1, the huang1 color and its count as "+N", so a like
            // count of 3 reads "+3". Otherwise the row shows icon_dz, grey text and the label 点赞
            // (like).
            if(recordsBeans.get(position).isIsLike()){
                holder.tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                holder.tv_click.setTextColor(context.getResources().getColor(R.color.huang1));
                holder.tv_click.setText("+"+recordsBeans.get(position).getLikeCount());
            }else {
                holder.tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.tv_click.setTextColor(context.getResources().getColor(R.color.b99999));
                holder.tv_click.setText("点赞");
            }
        }
        // The holder is copied into a final local so that the anonymous listener can capture it.
        final Holder finalHolder = holder;
        // The listener is attached again on each bind, so it captures this bind's position and not
        // the position the recycled row had before.
        holder.tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the displayed text lets the listener tell the states apart: "点赞" means
                // not yet liked, and "+N" means already liked.
                String s = finalHolder.tv_click.getText().toString();
                setClick.onClick(position, s);
            }
        });
        return view;
    }
    private class Holder{
        TextView  tv_name,tv_time,tv_click;
    }
}
