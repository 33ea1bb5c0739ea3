/*
 * Lays out content vertically and lets a pull at its top or bottom start a refresh or a load of
 * more items. The constructor puts a header before the content, and placeFooter appends a footer
 * after it; negative margins keep both out of view until the whole layout is scrolled.
 * onInterceptTouchEvent takes over a drag once it passes the touch slop in a direction that
 * canPull allows. onTouchEvent then moves the scroll by half the finger's travel, and release
 * either starts a refresh or snaps back. The state field links these steps: it holds a pull state
 * during the drag and a refreshing state until the matching complete call, and no new pull can
 * start while a refresh is running.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

/**
 * Vertical layout that refreshes on a pull: dragging its content down while the content is at
 * its top shows a header and, past the header's height, calls the header listener; dragging up
 * while the content is at its bottom does the same with a footer and the footer listener.
 * The screen ends a refresh with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * Pull states last only while a finger is down. Refreshing states last from a release past the
     * threshold, or a headerRefreshing/footerRefreshing call, until the matching complete method
     * runs.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_HEADER_REFRESHING = 3;
    private static final int STATE_FOOTER_REFRESHING = 4;

    /** A finger movement of 2 px moves the header or footer by 1 px. */
    private static final float DRAG_RATIO = 0.5f;

    private final TextView headerView;
    private final TextView footerView;
    /**
     * Header and footer height in px, and also the pull distance that arms a refresh; 60 dp at
     * density 3 is 180 px.
     */
    private final int refreshHeight;
    private final int touchSlop;

    private int state = STATE_IDLE;
    private boolean enablePullTorefresh = true;
    /**
     * downY is the raw Y at ACTION_DOWN and measures total travel against the slop. lastY is the
     * raw Y of the last handled move and drives the step-by-step scroll.
     */
    private float downY;
    private float lastY;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = buildLabel(context, "下拉刷新");
        footerView = buildLabel(context, "上拉加载更多");
        // Header and footer take no room in the layout (their negative margins cancel their
        // height): the header sits just above the top edge and the footer just below the
        // content, and the whole view scrolls to show them.
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight);
        headerParams.topMargin = -refreshHeight;
        // Index 0 puts the header ahead of any content children added later from XML or code.
        addView(headerView, 0, headerParams);
    }

    private TextView buildLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.parseColor("#999999"));
        label.setVisibility(INVISIBLE);
        return label;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are added after the constructor, so the footer must be moved behind them
        // once inflation is done.
        placeFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Also runs on attach, to catch content added in code after inflation.
        placeFooter();
    }

    /** Keeps the footer after the content, whether the content came from XML or from code. */
    private void placeFooter() {
        if (footerView.getParent() == this) {
            // If the footer is already the last child, nothing changes; otherwise it is removed
            // and re-added so it ends up last.
            if (indexOfChild(footerView) == getChildCount() - 1) {
                return;
            }
            removeView(footerView);
        }
        LayoutParams footerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight);
        // The negative bottom margin cancels the footer's height, in the same way the header's
        // negative top margin does.
        footerParams.bottomMargin = -refreshHeight;
        addView(footerView, footerParams);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.onFooterRefreshListener = listener;
    }

    /**
     * Turns pulling (down to refresh and up to load more) on or off.
     */
    public void setEnablePullTorefresh(boolean enable) {
        this.enablePullTorefresh = enable;
    }

    public boolean isEnablePullTorefresh() {
        return enablePullTorefresh;
    }

    /**
     * Shows the header in its refreshing state and calls the header listener, as a full pull
     * down does. Does nothing without a header listener.
     */
    public void headerRefreshing() {
        if (onHeaderRefreshListener == null) {
            return;
        }
        state = STATE_HEADER_REFRESHING;
        headerView.setVisibility(VISIBLE);
        headerView.setText("正在刷新...");
        // A negative scroll shows the strip above the top edge, which is exactly where the header
        // sits.
        scrollTo(0, -refreshHeight);
        onHeaderRefreshListener.onHeaderRefresh(this);
    }

    /**
     * Shows the footer in its loading state and calls the footer listener, as a full pull up
     * does. Does nothing without a footer listener.
     */
    public void footerRefreshing() {
        if (onFooterRefreshListener == null) {
            return;
        }
        state = STATE_FOOTER_REFRESHING;
        footerView.setVisibility(VISIBLE);
        footerView.setText("正在加载...");
        // A positive scroll of refreshHeight brings the footer, which sits below the content, into
        // view.
        scrollTo(0, refreshHeight);
        onFooterRefreshListener.onFooterRefresh(this);
    }

    /** Hides the header after a refresh. */
    public void onHeaderRefreshComplete() {
        headerView.setText("下拉刷新");
        headerView.setVisibility(INVISIBLE);
        // While the footer is still loading, the state and scroll are left alone so the footer
        // stays in view.
        if (state != STATE_FOOTER_REFRESHING) {
            resetScroll();
        }
    }

    /** Hides the footer after loading more. */
    public void onFooterRefreshComplete() {
        footerView.setText("上拉加载更多");
        footerView.setVisibility(INVISIBLE);
        if (state != STATE_HEADER_REFRESHING) {
            resetScroll();
        }
    }

    public boolean isRefreshing() {
        return state == STATE_HEADER_REFRESHING || state == STATE_FOOTER_REFRESHING;
    }

    private void resetScroll() {
        // Scroll 0 puts header and footer back outside the visible area; the callers hide their
        // text views themselves.
        state = STATE_IDLE;
        scrollTo(0, 0);
    }

    /** The child that scrolls: the first list or scroll view in the content, else the content. */
    private View scrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips header, footer and content that isn't shown, so a hidden list can't decide
            // whether a pull is allowed.
            if (child == headerView || child == footerView || child.getVisibility() != VISIBLE) {
                continue;
            }
            View found = findScrollable(child);
            if (found != null) {
                return found;
            }
        }
        // Falls back to the first content child even if it is hidden; returns null when only
        // header and footer exist.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private View findScrollable(View view) {
        // The search is depth-first and stops at the first match without looking inside it, so for
        // a list nested in a scroll view the outer scroll view is returned.
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a drag of dy (positive = down) should move the header or footer. */
    private boolean canPull(float dy) {
        // No pull starts while pulling is off or a refresh is running, so a second refresh can't
        // overlap the first.
        if (!enablePullTorefresh || isRefreshing()) {
            return false;
        }
        View target = scrollTarget();
        // canScrollVertically(-1) false means the target is at its top. For example, dy = +30 with
        // the list at its top and a header listener set allows a pull down.
        if (dy > 0) {
            return onHeaderRefreshListener != null
                    && (target == null || !target.canScrollVertically(-1));
        } else if (dy < 0) {
            return onFooterRefreshListener != null
                    && (target == null || !target.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because this layout scrolls its own content, which would
                // shift local coordinates during the drag.
                downY = lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, so slow moves add up until they pass the
                // slop.
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy)) {
                    // Returning true takes the gesture from the child, and later moves arrive in
                    // onTouchEvent. lastY restarts here so the slop distance doesn't jump the
                    // header.
                    state = dy > 0 ? STATE_PULL_DOWN : STATE_PULL_UP;
                    lastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                // Claims the gesture when no child took the down event; otherwise later moves
                // would not reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When no child took the down event, onInterceptTouchEvent is skipped for the
                // moves, so the slop and direction check is repeated here.
                if (state == STATE_IDLE) {
                    float total = ev.getRawY() - downY;
                    if (Math.abs(total) > touchSlop && canPull(total)) {
                        state = total > 0 ? STATE_PULL_DOWN : STATE_PULL_UP;
                        lastY = ev.getRawY();
                    }
                    return true;
                }
                // Only half the finger's travel is applied: 40 px of finger movement since the
                // last move scrolls 20 px.
                float dy = (ev.getRawY() - lastY) * DRAG_RATIO;
                lastY = ev.getRawY();
                if (state == STATE_PULL_DOWN) {
                    // Clamped to 0 or below so dragging back up can't scroll the content. For
                    // example, scrollY -10 with dy -30 gives 20, which is clamped to 0.
                    int scroll = (int) Math.min(0, getScrollY() - dy);
                    scrollTo(0, scroll);
                    headerView.setVisibility(VISIBLE);
                    headerView.setText(-scroll >= refreshHeight ? "松开后刷新" : "下拉刷新");
                } else if (state == STATE_PULL_UP) {
                    // Clamped to 0 or above, which mirrors the pull-down case.
                    int scroll = (int) Math.max(0, getScrollY() - dy);
                    scrollTo(0, scroll);
                    footerView.setVisibility(VISIBLE);
                    footerView.setText(scroll >= refreshHeight ? "松开后加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL always snaps back; only a real lift of the finger can start a
                // refresh.
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        if (state == STATE_PULL_DOWN) {
            // With refreshHeight 180, lifting at scrollY -200 refreshes, while -150 hides the
            // header and scrolls back.
            if (up && -getScrollY() >= refreshHeight) {
                headerRefreshing();
            } else {
                headerView.setVisibility(INVISIBLE);
                resetScroll();
            }
        } else if (state == STATE_PULL_UP) {
            if (up && getScrollY() >= refreshHeight) {
                footerRefreshing();
            } else {
                footerView.setVisibility(INVISIBLE);
                resetScroll();
            }
        }
    }

    /** Told when the user pulls the header down far enough. */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /** Told when the user pulls the footer up far enough. */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
