/*
 * Pages horizontally through a list of strings, with one screen-sized inflated view per entry
 * inside a container view group found after inflation. The container holds a small sliding window:
 * the current page sits at child 0, usually followed by its right neighbour. As PageNo changes,
 * views are added at one end and removed at the other, and the scroll offset is shifted by the
 * same width so the visible content does not jump. Touch handling keeps recent X samples in a
 * small ring buffer. On release, a quick flick or a drag past a quarter of the width moves one
 * page; otherwise the view snaps back.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.adapter.DatiListView_Adapter;

import java.util.ArrayList;
import java.util.List;

public class KamHorizontalScrollView extends HorizontalScrollView {
    private static String tag="KamHorizontalScrollView";
    private Context context ;
    /**
     * Index into list of the entry whose view is child 0 of the container; setList sets it and
     * prevPage and nextPage move it by one.
     */
    private int PageNo=0;
    private ViewGroup childGroup=null;
    /**
     * X where the current gesture went down, used on release to measure drag distance.
     */
    private int startpos;
    /**
     * Slot 0 holds the index of the latest sample, cycling through 1, 2 and 3; slots 1 to 3 hold
     * the last three X coordinates of the gesture.
     */
    private int[] poscache=new int[4];

    public KamHorizontalScrollView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    public KamHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KamHorizontalScrollView(Context context){
        super(context);
        this.context=context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move fall through to the superclass, so normal scrolling follows the finger; up
        // and cancel are handled fully here and return true, so the superclass never sees the
        // release.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startpos = (int) ev.getX();
                initSpeedChange((int) ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Flick first: a positive result means the finger ended more than 30 px left of an
                // earlier sample, so the next page is shown; a negative result means right, so the
                // previous one.
                int fling=releaseSpeedChange((int) ev.getX());
                if(fling>0){
                    nextPage();
                    return true;
                }
                else if(fling<0){
                    if(PageNo>=0) {
                        prevPage();
                    }
                    return true;
                }
                // Without a flick, a drag longer than a quarter of the view width turns the page,
                // rightward to the previous and leftward to the next; on a 1080 px wide view a 300
                // px drag turns and a 200 px one does not.
                if (Math.abs(ev.getX() - startpos) > getWidth() / 4) {
                    if (ev.getX() - startpos > 0)
                    {
                        if(PageNo>=0) {
                            prevPage();
                        }
                    }
                    else
                    {
                        nextPage();
                    }
                }
                else
                {
                    // A short drag snaps back to child 0, the page position the layout keeps in
                    // view.
                    scrollToPage(0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                movingSpeedChange((int) ev.getX());
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.i(tag,"onFinishInflate Called!");
        // init must run after inflation because the container is looked up among the inflated
        // children; a layout without a view group of id container leaves childGroup null and fails
        // in init.
        init();
    }

    private void init()
    {
        this.childGroup=(ViewGroup) this.findViewById(R.id.container);
        this.childGroup.addOnLayoutChangeListener(listener);
    }

    /**
     * Re-anchors the scroll on every relayout of the container, such as after pages are added or
     * removed.
     */
    OnLayoutChangeListener listener=new OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top,
                                   int right, int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            Log.i(tag,"onLayoutChanged Called!");
            scrollToPage(0);
        }
    };

    /**
     * Appends views for entry no and entry no + 1 to whatever the container already holds, so
     * entry no + 1 must exist in the list.
     */
    public void setList(List<String> list,int no) {
        this.list = list;
        PageNo = no;
        addRight(createExampleView(no));
        addRight(createExampleView(PageNo + 1));
    }

    List<String> list =new ArrayList<String>();
    public void prevPage(){
        if(PageNo>0) {
            // The view for the new PageNo is prepended and the rightmost view dropped, keeping two
            // children; on the last entry the row held only that page, so nothing is dropped.
            this.addLeft(createExampleView(--PageNo));
            if (this.childGroup.getChildCount() > 2) {
                this.removeRight();
            }
        }
    }

    public void nextPage(){
        // PageNo is incremented first. From PageNo 0 it becomes 1, and the view for entry 2 is
        // appended as the new right neighbour; on the last entry there is none to append.
        if (PageNo + 1 < list.size()) {
            if (++PageNo + 1 < list.size()) {
                this.addRight(createExampleView(PageNo + 1));
            }
            // Dropping the old page at child 0 makes the new current page child 0 again, and
            // removeLeft offsets the scroll by the dropped width.
            removeLeft();
        }
    }

    /**
     * Left edge of the container child at index, or 0 when the index is out of range or there is
     * no container.
     */
    private int getChildLeft(int index) {
        int left = 0;
        if (index >= 0 && null != this.childGroup && index < this.childGroup.getChildCount()) {
            View child = this.childGroup.getChildAt(index);
            left = child.getLeft();
        }
        return left;
    }

    public boolean addRight(View newView) {
        boolean ret = false;
        if (null != newView && null != this.childGroup) {
            this.childGroup.addView(newView);
            ret = true;
        }
        return ret;
    }

    /**
     * Returns false only when there is no container or it is empty.
     */
    public boolean removeRight() {
        boolean ret = false;
        if (null != this.childGroup) {
            int childCount = this.childGroup.getChildCount();
            if (childCount > 0) {
                this.childGroup.removeViewAt(childCount - 1);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Inserting at index 0 pushes every existing child right by the new view's width, so the
     * scroll position moves right by the same amount to keep the same page on screen.
     */
    public boolean addLeft(View newView) {
        boolean ret = false;
        if (null != newView && null != this.childGroup) {
            this.childGroup.addView(newView, 0);
            int w=newView.getLayoutParams().width;
            // A width of 0 in the layout params falls back to the screen width; views from
            // createExampleView already carry the screen width.
            if (w==0) {
                w=this.getWinWidth();
            }
            Log.i(tag,"the new view's width = " +newView.getLayoutParams().width);
            scrollTo(getScrollX()+w, 0);
            ret = true;
        }
        return ret;
    }

    public boolean removeLeft() {
        boolean ret = false;
        if (null != this.childGroup) {
            int childCount = this.childGroup.getChildCount();
            if (childCount > 0) {
                View v=this.childGroup.getChildAt(0);
                // The width is read before removal, since the view leaves the container next; the
                // scroll then moves left by it so the remaining pages stay put.
                int w=v.getWidth();
                this.childGroup.removeViewAt(0);
                scrollTo(this.getScrollX()-w, 0);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Drops the current page's view and list entry. After list.remove, the former entry PageNo + 1
     * sits at PageNo, matching the view now at child 0, so the view for the new PageNo + 1 is
     * appended. With list [a,b,c,d] and PageNo 1, b goes, c is shown and d is appended.
     */
    public boolean removeThis(){
        boolean ret = false;
        if (null != this.childGroup) {
            int childCount = this.childGroup.getChildCount();
            if (childCount > 0) {
                this.childGroup.removeViewAt(0);
                list.remove(PageNo);
                addRight(createExampleView(PageNo+1));
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Smoothly scrolls so the child at index starts at the left edge; returns false without
     * scrolling when there is no container or the index is outside the children.
     */
    public boolean scrollToPage(int index) {
        boolean ret = false;
        if (null == this.childGroup) {
            return ret;
        }
        if (index >= 0 && index < this.childGroup.getChildCount()) {
            this.smoothScrollTo(this.getChildLeft(index), 0);
            ret = true;
        }
        return ret;
    }

    /**
     * Display width in pixels, read from the context's resources; the new DisplayMetrics is
     * replaced at once.
     */
    private int getWinWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        metrics=context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    private int getWinHeight(){
        DisplayMetrics metrics = new DisplayMetrics();
        metrics=context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
    /**
     * Builds a page sized to the whole display from the fragment_dati layout, with an adapter
     * given null, showing the list entry at postion after a four-character prefix.
     */
    private View createExampleView(int postion){
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(getWinWidth(), getWinHeight());
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_dati, null,false);
        TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
        Mylistview listview = (Mylistview) inflate.findViewById(R.id.my_listview);
        DatiListView_Adapter adapter = new DatiListView_Adapter(context,null);
        listview.setAdapter(adapter);
        SpannableStringBuilder builder = new SpannableStringBuilder("\u7f29\u8fdb\u7f29\u8fdb"+list.get(postion));
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0);
        // Color value 0 is fully transparent in Android's ARGB ints, so the four prefix characters
        // take up space without being visible.
        builder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_num.setText(builder);
        inflate.setLayoutParams(lp);
        return inflate;
    }

    /**
     * Fills every sample slot with the down X, so a release before any move is compared against
     * the down point; onTouchEvent passes the X coordinate as y.
     */
    private void initSpeedChange(int y){
        if (poscache.length<=1){
            return;
        }
        poscache[0] = 1;
        for (int i=1;i<poscache.length;i++)
            //对数组中的每个变量都初始化为当前X坐标
            poscache[i] = y;
    }

    private void movingSpeedChange(int y){
        // Advances the index through 1, 2, 3 and back to 1: with length 4, (3 % 3) + 1 = 1 and (1
        // % 3) + 1 = 2.
        poscache [0] %= (poscache.length - 1);
        poscache [0]++;
        //然后，把最新的X坐标存到当前可用的数组元素中。
        poscache [poscache[0]] = y;
    }

    private int releaseSpeedChange(int y){
        return releaseSpeedChange(y, 30);
    }

    /**
     * Advancing the index once more points at the oldest of the three samples, the one the next
     * move would overwrite, and the release X is compared with it. Down at 500, moves to 480, 440,
     * 400 and release at 380 give oldest sample 480, and 480 − 380 = 100 > 30 returns 1. A
     * difference within ±30 px returns 0.
     */
    private int releaseSpeedChange(int y1, int span) {
        poscache [0] %= (poscache.length - 1);
        poscache[0]++;
        if ((poscache[poscache[0]] - y1) <= span) {
            if ((y1 - poscache[poscache[0]]) <= span) {
                // ACTION_UP的x坐标与前一个手势的x坐标误差不大于span，不滚动屏幕
                return 0;
            }
            return -1;
        }
        return 1;
    }
}
