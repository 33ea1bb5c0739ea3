/*
 * Adds nothing to the youth Banner: both constructors only pass their arguments on, so it behaves
 * exactly as that widget does.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page banner: the youth Banner under the app's own name, so both are one widget.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
