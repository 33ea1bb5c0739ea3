/*
 * Renders the options of a collected question from CollectionDetaiBean for answer review,
 * labelling each row with its idFlag, 、 and option text, then picking icon and text color from the
 * question type. Two type encodings are handled. One-character codes 1, 2 and 3 are judged by the
 * per-option isRight and isUserChoose flags. The longer names single_choice, judge_que and
 * multiple_choice are judged by comparing idFlag with the question's rightAnswer and userAnswer.
 * In both, a chosen right option gets a correct icon with mainco, a chosen wrong one an error icon
 * with red1, and the others stay plain and grey.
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
import com.galbetor.anxuewang.bean.CollectionDetaiBean;

import java.util.List;

public class DaTijiexiListView_Adapter extends BaseAdapter {
    List<CollectionDetaiBean.QuestionOptionsBean> beans;
    Context context;

    public DaTijiexiListView_Adapter(Context context, List<CollectionDetaiBean.QuestionOptionsBean> beans) {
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
        private TextView tv_name;
        ImageView img_select;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        if (beans != null && beans.size() > 0) {
            CollectionDetaiBean.QuestionOptionsBean bean = beans.get(position);
            if (beans.get(position).getIdFlag() != null) {
                holder.tv_name.setText(beans.get(position).getIdFlag()+ "、" + beans.get(position).getOptionDesc());
            }
            // Reset to b666 on each bind so a recycled row does not keep the color of an earlier
            // option; only the chosen-and-right or chosen-and-wrong branches change it.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
           // A null question type skips all icon work, so the image from a reused row stays as it
           // was.
           if (bean.getQuestionType() != null) {
                // Length separates the encodings: 2 has length 1 and takes the flag branches,
                // while multiple_choice goes to the named branches below.
                if (bean.getQuestionType().length() == 1) {
                    if (bean.getQuestionType().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.radio);

                        // Flags compare as the string 1. isRight 1 with isUserChoose 1 gives
                        // radio_correct, and isRight of any other value with isUserChoose 1 gives
                        // radio_error. An unchosen option keeps radio and grey even when it is
                        // right.
                        if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }

                    } else if (bean.getQuestionType().equals("3")) {
                        holder.img_select.setImageResource(R.mipmap.radio);
                        if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    } else if (bean.getQuestionType().equals("2")) {
                        // Type 2 uses checkbox images, and the same flag rules apply to each
                        // option independently, so several rows can show correct or error at once.
                        holder.img_select.setImageResource(R.mipmap.check);
                        if (bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getIsRight().equals("1") && bean.getIsUserChoose().equals("1")) {
                            holder.img_select.setImageResource(R.mipmap.check_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }
                } else {
                    // Any name other than the three listed leaves the icon unchanged.
                    if (bean.getQuestionType().equals("single_choice")) {
                        holder.img_select.setImageResource(R.mipmap.radio);
                        // Single answers are matched by equality. With rightAnswer B and
                        // userAnswer C, option B stays plain, C shows radio_error and A stays
                        // plain. With both set to B, B shows radio_correct.
                        if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }

                    } else if (bean.getQuestionType().equals("judge_que")) {
                        holder.img_select.setImageResource(R.mipmap.radio);
                        // judge_que follows the same equality rule with radio images.
                        if (bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getIdFlag().equals(bean.getRightAnswer()) && bean.getIdFlag().equals(bean.getUserAnswer())) {
                            holder.img_select.setImageResource(R.mipmap.radio_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    } else if (bean.getQuestionType().equals("multiple_choice")) {
                        holder.img_select.setImageResource(R.mipmap.check);
                        // Multiple answers are matched by containment: with rightAnswer holding A
                        // and C and userAnswer holding A and B, option A shows check_correct in
                        // mainco, B shows check_error in red1, and C stays plain.
                        if (bean.getRightAnswer().contains(bean.getIdFlag()) && bean.getUserAnswer().contains(bean.getIdFlag())) {
                            holder.img_select.setImageResource(R.mipmap.check_correct);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.mainco));
                        } else if (!bean.getRightAnswer().contains(bean.getIdFlag()) && bean.getUserAnswer().contains(bean.getIdFlag())) {
                            holder.img_select.setImageResource(R.mipmap.check_error);
                            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red1));
                        }
                    }
                }
            }
        }
        return convertView;
    }

}
