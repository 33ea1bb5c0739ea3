/*
 * Renders KeCTaoLunBean.RecordsBean discussion records as rows of the adapter_fourlist layout.
 * Each row has author, avatar, time, content, a like control and an inline block of replies. The
 * replies come from the record's children: up to six are inflated into ll_comment as colored
 * sender/recipient lines, and a "more" link appears when there are more than six. Every tap is
 * reported to one setClick listener as (record position, reply index or -1, action label).
 */
package com.galbetor.anxuewang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.KeCTaoLunBean;

import java.util.List;

public class FourListView_Adapter extends BaseAdapter {
    Context context;
    List<KeCTaoLunBean.RecordsBean> beanList;
    /**
     * This one receiver gets like, more, row-level reply and inline reply taps. The third argument
     * carries the action label 点赞, 更多 or 回复, and the listener has to be set before any tap.
     */
    private setClick setClick;
    public interface setClick {
        /**
         * bannerPos is the record's row position. adapterPos is the index of the tapped inline
         * reply, or -1 when the tap was on a row-level control.
         */
        public void onClick(int bannerPos,int adapterPos, String name);
    }
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }
    public FourListView_Adapter(Context context, List<KeCTaoLunBean.RecordsBean> beanList) {
        this.context=context;
        this.beanList=beanList;
    }
    @Override
    public int getCount() {
        return beanList.size();
    }
    @Override
    public Object getItem(int i) {
        return beanList.get(i);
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
            view= LayoutInflater.from(context).inflate(R.layout.adapter_fourlist,null);
            holder.tv_num=view.findViewById(R.id.tv_num);
            holder.tv_name=view.findViewById(R.id.tv_name);
            holder.tv_content=view.findViewById(R.id.tv_content);
            holder.tv_more=view.findViewById(R.id.tv_more);
            holder.tv_addcontent=view.findViewById(R.id.tv_addcontent);
            holder.img_head=view.findViewById(R.id.img_head);
            holder.tv_click=view.findViewById(R.id.tv_click);
            holder.ll_comment=view.findViewById(R.id.ll_comment);

            holder.progress_bar_h=view.findViewById(R.id.progress_bar_h);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        if(beanList!=null&&beanList.size()>0){
            if(beanList.get(position).getFromUsername()!=null){
                holder.tv_name.setText(beanList.get(position).getFromUsername());
            }else {
                holder.tv_name.setText("");
            }
            if(beanList.get(position).getDiscussContent()!=null){
                holder.tv_content.setText(beanList.get(position).getDiscussContent());
            }
            if(beanList.get(position).getCreateTime()!=null){
                // The create time goes into tv_num, and a missing time clears it so that a
                // recycled row does not show an old value.
                holder.tv_num.setText(beanList.get(position).getCreateTime());
            }else {
                holder.tv_num.setText("");
            }
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_dz);
            Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_dz1);
            if(beanList.get(position).isLike()){
                holder.tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                holder.tv_click.setTextColor(context.getResources().getColor(R.color.huang1));
                // A liked record shows its count with a plus sign, so a like count of 7 reads
                // "+7". Otherwise the row shows the 点赞 (like) label.
                holder.tv_click.setText("+"+beanList.get(position).getLikeCount());
            }else {
                holder.tv_click.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.tv_click.setTextColor(context.getResources().getColor(R.color.b99999));
                holder.tv_click.setText("点赞");
            }
            if(beanList.get(position).getAvatarUrl()!=null){
                Glide.with(context).load(beanList.get(position).getAvatarUrl()).into(holder.img_head);
            }else {
                // Without an avatar URL the bundled seiz_news image is loaded, so a recycled row's
                // old avatar is replaced either way.
                Glide.with(context).load(R.mipmap.seiz_news).into(holder.img_head);
            }
            // The more link is hidden up front and is shown again below only when there are more
            // than six replies.
            holder.tv_more.setVisibility(View.GONE);
            if(beanList.get(position).getChildren()!=null&&beanList.get(position).getChildren().size()>0){
                // Old reply lines are removed before new ones are added, because recycled rows
                // would otherwise stack replies from earlier records.
                holder.ll_comment.removeAllViews();
                int num=0;
                List<KeCTaoLunBean.RecordsBean.ChildrenBean> children = beanList.get(position).getChildren();
                // show at most six replies inline, the rest behind the "more" link
                if(children.size()>6){
                    // With 9 replies, num becomes 6 and the link reads 共9条回复 > (9 replies in
                    // total). With 4 replies, all 4 are shown and the link stays hidden.
                    num=6;
                    holder.tv_more.setVisibility(View.VISIBLE);
                    holder.tv_more.setText("共"+children.size()+"条回复 >");
                }else {
                    num=children.size();
                }
                for (int j = 0; j < num; j++) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_pinglunlist, null);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    // The loop index is stored as the tag so that the click handler can report
                    // which reply was tapped.
                    tv_name.setTag(j);
                    if(children!=null&& children.size()>0){
                        // A missing sender, recipient or content falls back to an empty string,
                        // which keeps the span offsets below within the text.
                        String s="",s2="",s3="",s4="";
                        if(children.get(j).getFromUsername()!=null){
                            s2= children.get(j).getFromUsername();
                        }
                        if(children.get(j).getToUsername()!=null){
                            s3=children.get(j).getToUsername();
                        }
                        if(children.get(j).getDiscussContent()!=null){
                            s4=children.get(j).getDiscussContent();
                        }
                        if(children.get(j).getDiscussType()==1){
                            s=s2+"："+s4;
                        }else {
                            // Type 1 builds "sender：content" and any other type builds
                            // "sender回复recipient：content". For example, sender Ann, recipient Bob
                            // and content hi give "Ann回复Bob：hi", with Bob at characters 5 to 8.
                            s=s2+"回复"+s3+"："+s4;
                        }
                        SpannableStringBuilder ssb=new SpannableStringBuilder(s);
                        if(children.get(j).getDiscussType()==2){
                            // Only type 2 also colors the sender name, from character 0 to the
                            // sender's length, so types other than 1 and 2 get only the recipient
                            // highlighted.
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainco)), 0, s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // The span starts two characters after the sender, which is where the
                        // recipient name begins in the "回复" form; type 1 has no recipient part,
                        // so it gets no span.
                        if(children.get(j).getDiscussType()!=1){
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainco)), s2.length()+2, s2.length()+2+s3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tv_name.setText(ssb);
                        tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tag is a boxed Integer, whose hashCode equals its value, so
                                // this reports the reply's index j together with the record
                                // position.
                                setClick.onClick(position, tv_name.getTag().hashCode(),"回复");
                            }
                        });
                    }
                    holder.ll_comment.addView(inflate);
                }
                // The block is shown only when at least one reply was added, and records without
                // children hide it.
                holder.ll_comment.setVisibility(View.VISIBLE);
            }else {
                holder.ll_comment.setVisibility(View.GONE);
            }
        }

        // The row-level listeners are bound again on every bind, so each one captures this bind's
        // position and reports -1 as the reply index.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, -1,"更多");
            }
        });
        holder.tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, -1,"点赞");
            }
        });
        holder.tv_addcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This 回复 (reply) tap targets the record itself. The -1 index tells it apart from
                // an inline reply tap, which carries the reply's index.
                setClick.onClick(position,-1,"回复");
            }
        });
        return view;
    }
    private class Holder{
        TextView  tv_num,tv_content,tv_name,tv_more,tv_addcontent,tv_click;
        ImageView img_head;
        LinearLayout ll_comment;
        ProgressBar progress_bar_h;
    }
}
