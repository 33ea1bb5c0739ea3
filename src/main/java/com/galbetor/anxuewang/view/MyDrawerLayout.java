/*
 * Adds nothing to the androidx DrawerLayout; each constructor only passes its arguments on, so it
 * can be used in layouts under this package's name.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The app's drawer layout (the filter side panels); it behaves as the androidx DrawerLayout.
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
