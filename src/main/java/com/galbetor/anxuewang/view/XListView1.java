/*
 * Extends the pull list so its listener also gets taps as zero-based data indexes, by overriding
 * performItemClick and subtracting the header rows.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * XListView whose listener is also told of item taps, with the position of the tapped row in the
 * adapter's data (the header row is not counted). Taps on swipe rows (ListItemDelete) reach it too.
 */
public class XListView1 extends XListView {

    private IXListViewListener itemListener;

    public XListView1(Context context) {
        super(context);
    }

    public XListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the base setter rather than overriding it, because the parameter is this
     * class's interface; a listener of the base type goes to the base method and gets no item
     * taps.
     */
    public void setXListViewListener(IXListViewListener listener) {
        super.setXListViewListener(listener);
        this.itemListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        boolean handled = super.performItemClick(view, position, id);
        // With one header row, list position 3 is data index 2; the upper bound also drops the
        // footer, since getCount includes both header and footer rows.
        int index = position - getHeaderViewsCount();
        if (itemListener != null && getAdapter() != null && index >= 0
                && index < getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            itemListener.onItemClick(index);
            handled = true;
        }
        return handled;
    }

    /**
     * XListView's listener plus item taps.
     */
    public interface IXListViewListener extends XListView.IXListViewListener {
        void onItemClick(int position);
    }
}
