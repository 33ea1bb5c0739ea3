/*
 * Wraps a ListView so the list can be pulled down to refresh and can ask for more rows at its end.
 * A zero-height TextView in the header row grows as the finger drags down from the top, and its
 * layout height is the only record of how far the header is open. onInterceptTouchEvent and
 * onTouchEvent track the drag. startRefresh and startLoadMore set the refreshing and loading flags
 * and call the IXListViewListener, and the caller must call stopRefresh or stopLoadMore to clear
 * those flags before another request can start. The list registers itself as its own scroll
 * listener and forwards every scroll event to the listener a caller sets.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. It always has one header row ("下拉刷新") and
 * one footer row ("查看更多"), so item positions in its OnItemClickListener count the header
 * (read items through parent.getItemAtPosition). Pulling the list down past the header's height
 * calls onRefresh(); tapping the footer, or scrolling to the end, calls onLoadMore() while load
 * more is enabled. The screen ends them with stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** A finger movement of 1.8 px opens the header by 1 px. */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * The header row stays in the list at all times; only headerText's height changes, from 0 when
     * closed upward as the finger pulls.
     */
    private final LinearLayout headerContainer;
    private final TextView headerText;
    private final LinearLayout footerContainer;
    private final TextView footerText;
    /**
     * Pixel height at which a pull arms a refresh and at which the header stays open while
     * refreshing: 60 dp, for example 120 px at density 2. The footer label is three quarters of
     * it, 90 px there.
     */
    private final int refreshHeight;

    private IXListViewListener listViewListener;
    /**
     * Listener a caller passes to setOnScrollListener; the list itself stays registered with
     * ListView and forwards events here.
     */
    private OnScrollListener userScrollListener;
    private boolean enablePullRefresh = true;
    /**
     * Off by default, so the footer stays hidden and startLoadMore does nothing until
     * setPullLoadEnable(true).
     */
    private boolean enablePullLoad;
    /**
     * refreshing and loading block a second onRefresh or onLoadMore until stopRefresh or
     * stopLoadMore clears them.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw screen Y of the last touch event, or -1 when no gesture is being tracked.
     */
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerText = buildLabel(context, "下拉刷新");
        headerContainer.addView(headerText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so taps on the header are not item clicks; the header still
        // takes position 0, shifting every item position by one.
        addHeaderView(headerContainer, null, false);

        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        footerText = buildLabel(context, "查看更多");
        // A footer tap goes through startLoadMore, which ignores it while load more is off or a
        // load is already running.
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerContainer.addView(footerText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight * 3 / 4));
        // Only the label is hidden; the footer row itself stays in the list, so getCount always
        // includes it.
        footerText.setVisibility(GONE);
        addFooterView(footerContainer, null, false);

        // Registered on super because this class overrides setOnScrollListener to store the
        // caller's listener instead.
        super.setOnScrollListener(this);
    }

    private TextView buildLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.parseColor("#999999"));
        return label;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listViewListener = listener;
    }

    /** Turns pull-down refresh on or off; off also closes an open header. */
    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            refreshing = false;
            setHeaderHeight(0);
        }
    }

    /** Shows the "查看更多" footer and allows loading more, or hides it. */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            // Enabling clears any running load so the footer starts from its idle text.
            loading = false;
            footerText.setText("查看更多");
            footerText.setVisibility(VISIBLE);
        } else {
            footerText.setVisibility(GONE);
        }
    }

    /** Ends a refresh and closes the header. */
    public void stopRefresh() {
        refreshing = false;
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /** Ends a load-more; the footer shows "查看更多" again. */
    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as a full pull down does (when refresh is enabled and none is running). */
    public void startRefresh() {
        if (!enablePullRefresh || refreshing) {
            return;
        }
        refreshing = true;
        headerText.setText("正在刷新...");
        // Holds the header open at exactly refreshHeight while the refresh runs; onTouchEvent
        // leaves it alone until stopRefresh closes it, since both of its branches check
        // refreshing.
        setHeaderHeight(refreshHeight);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    /** Starts loading more as a footer tap does (when load more is enabled and none is running). */
    public void startLoadMore() {
        // Both the footer tap and coming to rest at the end lead here, so this guard allows one
        // onLoadMore per load until stopLoadMore.
        if (!enablePullLoad || loading) {
            return;
        }
        loading = true;
        footerText.setText("正在加载...");
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return headerText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerText.getLayoutParams();
        // Negative heights clamp to 0, so an upward drag can close the header but never make it
        // shorter than closed.
        lp.height = Math.max(0, height);
        headerText.setLayoutParams(lp);
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // No child means nothing is laid out yet and the list counts as at the top; otherwise the
        // header row's top must not be scrolled above the top padding.
        return first == null || first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the start here too, because a child row may take the DOWN so that
            // onTouchEvent never sees it; the first MOVE then measures from the real touch-down
            // point.
            lastY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts tracking from the current event when the gesture began without a recorded DOWN.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (enablePullRefresh && !refreshing && atTop()
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // Finger travel is divided by OFFSET_RADIO: with refreshHeight 120 px,
                    // dragging 216 px opens the header to 120 px and the label switches to
                    // "松开刷新数据".
                    int height = (int) (getHeaderHeight() + deltaY / OFFSET_RADIO);
                    setHeaderHeight(height);
                    headerText.setText(height >= refreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header row at the top, and returning true consumes the move so
                    // ListView doesn't also scroll the rows.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Every other action, including UP, CANCEL and extra pointers, ends tracking; only
                // an UP with the header at least refreshHeight open starts a refresh, and anything
                // else closes the header.
                lastY = -1;
                if (enablePullRefresh && !refreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() >= refreshHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        headerText.setText("下拉刷新");
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Coming to rest at the last row (the footer) loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                && getLastVisiblePosition() >= getCount() - 1
                && getFirstVisiblePosition() > 0) {
            // getFirstVisiblePosition() > 0 excludes lists whose rows all fit on screen with the
            // header showing, so a short list doesn't load each time it stops.
            startLoadMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Told when the user asks for a refresh or for more rows.
     */
    public interface IXListViewListener {
        /**
         * Called from startRefresh once per refresh; stopRefresh must follow before another can
         * start. onLoadMore pairs with startLoadMore and stopLoadMore the same way.
         */
        void onRefresh();

        void onLoadMore();
    }
}
