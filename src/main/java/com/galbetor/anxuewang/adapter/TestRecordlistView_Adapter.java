/*
 * Binds exam records to rows that show a title, a pass-state icon, a time line and a score.
 * getView inflates adapter_testrecordlist once, caches four views in a Holder, and fills them from
 * the record at that position on every bind. The pass state maps to one of three icons, the
 * elapsed seconds are formatted by Util.secToTime, and the score is shown against the total.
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
import com.galbetor.anxuewang.bean.TestBean;
import com.galbetor.anxuewang.utils.Util;

import java.util.List;

public class TestRecordlistView_Adapter extends BaseAdapter {
    Context context;
    List<TestBean.RecordsBean> list;

    public TestRecordlistView_Adapter(Context context, List<TestBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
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
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_testrecordlist, null);
            holder.tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            holder.img_view = (ImageView) inflate.findViewById(R.id.img_view);

            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (Holder) view.getTag();
        }
        if (list!=null&&list.size()>0){
            if (list.get(i).getExamTitle()!=null){
                holder.tv_name.setText(list.get(i).getExamTitle());
            }
            // An isPassed of 0 picks the not-passed icon, 1 picks the passed icon, and any other
            // value picks the third icon, so every row gets some icon.
            if (list.get(i).getIsPassed()==0){
                holder.img_view.setImageResource(R.mipmap.ic_nopass);
            }else if (list.get(i).getIsPassed()==1){
                holder.img_view.setImageResource(R.mipmap.ic_pass);
            }else {
                holder.img_view.setImageResource(R.mipmap.ic_nouncommitted);
            }
            // A negative usedSeconds skips the time line. A value of 0 or more shows the creation
            // time, a wide gap, the "用时：" label and the seconds as formatted by Util.secToTime.
            if (list.get(i).getUsedSeconds()>=0){
                holder.tv_time.setText(list.get(i).getCreateTime() + "           用时：  " + Util.secToTime(list.get(i).getUsedSeconds()));
            }
            // Score and total are joined with a slash, so a score of 80 out of 100 shows as
            // "80/100".
            holder.tv_num.setText(list.get(i).getExamScore()+"/"+list.get(i).getTotalScore());
        }

        return view;
    }

    private class Holder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_num;
        ImageView img_view;
    }
}
