/*
 * Shows a grid of text chips, one per string, each with a close control. A type of "0" hides the
 * close control on every cell, and any other value, null included, shows it. Tapping the close
 * control passes the cell's position to the setClick callback, which must be registered through
 * setClickListener before any tap. Each chip's background is recolored to a fixed light gray on
 * every bind.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.R;

import java.util.List;

public class SearchGridView_Adapter extends BaseAdapter {
    Context context;
    List<String> strings;
    /**
     * The constructor always overwrites this default, so the value passed in is the one getView
     * checks.
     */
    String type = "0";
    public SearchGridView_Adapter(Context context, List<String> strings,String newtype) {
        this.context = context;
        this.strings = strings;
        this.type = newtype;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int i) {
        return strings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new cell is inflated and its views are cached in a Holder kept as the tag; a recycled
        // cell reads that Holder back.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_searchgrid, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.ll_close = view.findViewById(R.id.ll_close);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (strings != null && strings.size() > 0) {
            holder.tv_name.setText(strings.get(i));
        }

        if (type != null && type.equals("0")) {
            holder.ll_close.setVisibility(View.GONE);
        }else {
            holder.ll_close.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so the captured position i always matches the
        // row this recycled view now shows.
        holder.ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(i);
            }
        });



        // The cast needs the tv_name background in the layout to be a GradientDrawable; any other
        // drawable type throws ClassCastException here.
        GradientDrawable shape = (GradientDrawable) holder.tv_name.getBackground();
        //设置颜色
        shape.setColor(Color.parseColor("#F0F2F5"));

        holder.tv_name.setTextColor(context.getResources().getColor(R.color.b333));

        return view;
    }

    private class Holder {
        TextView tv_name, tv_line;
        LinearLayout ll_close;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    private setClick setClick;

    /**
     * Receives the position of the cell whose close control was tapped.
     */
    public interface setClick {
        abstract void onClick(int pos);
    }


}
