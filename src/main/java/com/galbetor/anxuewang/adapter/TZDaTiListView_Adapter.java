/*
 * Renders the answer options of one quiz question, each row an icon plus the option text at an
 * adjustable size. Every bind first resets the icon and text color, then marks them from the
 * bean's check, right and submit flags. For single choice ("1") and true/false ("3") a checked
 * option is marked right or wrong at once. For multiple choice ("2") a checked option only shows a
 * selection mark until the submit flag is set; after that, checked options are marked right or
 * wrong and unchosen correct ones are revealed.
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
import com.galbetor.anxuewang.bean.TZDaTiBean;

import java.util.List;

public class TZDaTiListView_Adapter extends BaseAdapter {
    Context context;
    List<TZDaTiBean.QuesionsBean.QuestionOptionsBean> beans;
    /**
     * Text size for option text in sp, default 16; setTextSize only changes rows bound afterwards.
     */
    int size =16;
    public TZDaTiListView_Adapter(Context context, List<TZDaTiBean.QuesionsBean.QuestionOptionsBean> beans) {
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

    public void setTextSize(int s){
        this.size=s;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated and its two views are cached in a Holder tag; a recycled row
        // reuses it.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = view.findViewById(R.id.img_select);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (beans != null && beans.size() > 0) {
            TZDaTiBean.QuesionsBean.QuestionOptionsBean bean = beans.get(i);
            // The text is written only when idFlag is non-null, e.g. flag "A" with description
            // "Paris" gives "A、Paris".
            if (beans.get(i).getIdFlag() != null)
                holder.tv_name.setText(beans.get(i).getIdFlag() + "、" + beans.get(i).getOpDesc());
            // Size and the neutral color are reset on every bind, so a recycled row does not keep
            // the right or wrong color of an option it showed before.
            holder.tv_name.setTextSize(size);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
            // 1:单选；2:多选；3:判断
            if (bean.getQuestionType()!=null){
                // Each known type first resets the icon to its unmarked image before marking. A
                // null or unknown type leaves the icon as a recycled row had it.
                if (bean.getQuestionType().equals("1")){
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){//选中选项
                        // For a checked option getIsRight must be non-null; "1" means correct, and
                        // any other value counts as wrong.
                        if (bean.getIsRight().equals("1")){//答案正确，
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        }else{//答案错误
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }

                }else if (bean.getQuestionType().equals("3")){
                    holder.img_select.setImageResource(R.mipmap.radio);
                    if (bean.isCheck()){//选中选项
                        if (bean.getIsRight().equals("1")){//答案正确，
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        }else{//答案错误
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }

                }else if (bean.getQuestionType().equals("2")){
                    holder.img_select.setImageResource(R.mipmap.check);
                    // Here a checked option is marked right or wrong with a color. An unchecked
                    // option whose isRight is "1" gets only the correct icon, with the neutral
                    // color, which shows the answers that were missed.
                    if (bean.isSubmit()){
                        if (bean.isCheck()){//选中选项
                            if (bean.getIsRight().equals("1")){//答案正确，
                                holder.img_select.setImageResource(R.mipmap.check_correct);
                                holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                            }else{//答案错误
                                holder.img_select.setImageResource(R.mipmap.check_error);
                                holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                            }
                        }else{//没选中选项的答案
                            if (bean.getIsRight().equals("1")){//答案正确
                                holder.img_select.setImageResource(R.mipmap.check_correct);
                            }
                        }
                    }else{// 当多选没提交时，选中选项时
                        if (bean.isCheck()){//选中选项
                            // Before submission the correct icon only marks the option as
                            // selected; the text color stays neutral, so nothing yet shows whether
                            // the option is right.
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                        }
                    }
                }
            }
        }

        return view;
    }

    private class Holder {
        TextView tv_name;
        ImageView img_select;
    }


}
