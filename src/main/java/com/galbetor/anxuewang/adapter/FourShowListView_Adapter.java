/*
 * Binds a list of discussion replies to rows of a ListView, one row per ChildrenBean read from the
 * list passed to the constructor. getView inflates adapter_fourlist only when no recycled view is
 * given, caches its child views in a Holder stored as the view's tag, and takes that Holder back
 * on reuse. It then fills in the name, time and avatar and builds the reply text. A click callback
 * can be registered through setClickListener and is kept in a field.
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCTaoLunBean;
import com.galbetor.anxuewang.utils.ImgLoader;

import java.util.List;

public class FourShowListView_Adapter extends BaseAdapter {


    /**
     * The list is held by reference, not copied, and getCount, getItem and getView all read it
     * directly.
     */
    List<KeCTaoLunBean.RecordsBean.ChildrenBean> recordsBeanList;
    Context context;
    /**
     * Holds the callback stored by setClickListener; the field shares its name with the nested
     * interface type.
     */
    private setClick setClick;



    public FourShowListView_Adapter(Context context, List<KeCTaoLunBean.RecordsBean.ChildrenBean> contentsList) {
        this.context = context;
        this.recordsBeanList = contentsList;
    }


    @Override
    public int getCount() {
        return recordsBeanList.size();
    }


    @Override
    public Object getItem(int position) {
        return recordsBeanList.get(position);
    }


    /**
     * The row position doubles as the id, so an id changes whenever items are inserted or removed
     * ahead of that row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has its name and time cleared and its avatar reset to the default when
        // the field is null.
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the layout's root does not receive layout
            // parameters from a parent at this point.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fourlist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name =  convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_more = convertView.findViewById(R.id.tv_more);
            holder.tv_addcontent = convertView.findViewById(R.id.tv_addcontent);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_click = convertView.findViewById(R.id.tv_click);
            holder.ll_click = convertView.findViewById(R.id.ll_click);
            holder.progress_bar_h = convertView.findViewById(R.id.progress_bar_h);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (null != recordsBeanList && recordsBeanList.size() > 0) {

            if (recordsBeanList.get(position).getFromUsername() != null) {

                holder.tv_name.setText(recordsBeanList.get(position).getFromUsername());
            } else {
                holder.tv_name.setText("");
            }

            if (recordsBeanList.get(position).getDiscussContent() != null) {

                holder.tv_content.setText(recordsBeanList.get(position).getDiscussContent());
            }
            if (recordsBeanList.get(position).getCreateTime() != null) {

                holder.tv_num.setText(recordsBeanList.get(position).getCreateTime());
            } else {
                holder.tv_num.setText("");
            }
            if (recordsBeanList.get(position).getAvatarUrl() != null) {
                ImgLoader.display(context, recordsBeanList.get(position).getAvatarUrl(), holder.img_head);
            } else {
                ImgLoader.display(context, R.mipmap.seiz_news, holder.img_head);
            }

            // The click area and the more label are hidden on every bind, so a recycled row never
            // shows them.
            holder.ll_click.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);


            // A null reply target or null content falls back to an empty string, so the
            // concatenation below never inserts the word null.
            String to = "";
            String form = "";
            String content = "";
            if(recordsBeanList.get(position).getToUsername() !=null){
                to = recordsBeanList.get(position).getToUsername();
            }
            if(recordsBeanList.get(position).getDiscussContent() !=null){
                content = recordsBeanList.get(position).getDiscussContent();
            }
            // Type 1 shows the content alone, and every other type gets the 回复 prefix, the target
            // name and a full-width colon; for example, target "abc" and content "ok" give
            // 回复abc：ok.
            if(recordsBeanList.get(position).getDiscussType() != 1){
                form = "回复" + to +"：" + content;
            }else {
                form = content;
            }

            // 设置字体格式
            SpannableStringBuilder builder = new SpannableStringBuilder(form);
            // Only type 2 colours the target name. The prefix 回复 is two characters long, so the
            // span runs from index 2 to 2 + to.length(), which covers abc (indices 2 to 5) in the
            // example. An empty target gives a zero-length span.
            if (recordsBeanList.get(position).getDiscussType() == 2) {
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.mainco));
                builder.setSpan(blueSpan, 2, 2 + to.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // This builder replaces any text set on tv_content earlier in the method.
            holder.tv_content.setText(builder);

        }
        return convertView;
    }


    private class Holder {

        TextView tv_num,tv_name,tv_content,tv_click,tv_more,tv_addcontent;
        ImageView img_head;
        LinearLayout ll_click;
        ProgressBar progress_bar_h;


    }


    /**
     * Callback contract that receives a row position, a type code and a string id.
     */
    public interface setClick {

        void onClick(int position ,int type,String strId);
    }
}
