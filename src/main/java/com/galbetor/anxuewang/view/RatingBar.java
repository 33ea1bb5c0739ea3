/*
 * Shows a rating as a row of star characters, lit or grey. Both setStar forms and every tap go
 * through setStar(float), which clamps the value, stores it and recolours the stars. A tap also
 * passes the tapped star's number to the listener, but setStar on its own never calls the
 * listener.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of five stars. Tapping a star sets the rating to that star (1 to 5) and reports it;
 * setStar shows a given rating.
 */
public class RatingBar extends LinearLayout {

    public static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final TextView[] stars = new TextView[STAR_COUNT];
    /**
     * Stored as given after clamping, not rounded, so getStar can return 3.5 while four stars are
     * lit.
     */
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click handler keeps its own star number, 1 to 5.
            final int value = i + 1;
            TextView tv = new TextView(context);
            tv.setText("★");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setPadding(pad, 0, pad, 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stars are updated before the listener runs, so getStar inside the
                    // callback already returns the new rating.
                    setStar((float) value);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(value);
                    }
                }
            });
            stars[i] = tv;
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Starts with every star grey.
        setStar(0f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows a rating given as text, such as "4" or "3.5"; null or non-numeric text shows 0.
     */
    public void setStar(String value) {
        float parsed = 0f;
        if (value != null) {
            try {
                // Surrounding spaces are trimmed, so " 4 " parses as 4.
                parsed = Float.parseFloat(value.trim());
            } catch (NumberFormatException e) {
                parsed = 0f;
            }
        }
        setStar(parsed);
    }

    /**
     * Shows a rating from 0 to 5; the stars up to the rating (rounded) are lit.
     */
    public void setStar(float value) {
        // Out-of-range values are clamped: 7 becomes 5 and -1 becomes 0.
        star = Math.max(0f, Math.min(STAR_COUNT, value));
        // Math.round rounds halves up: 3.5 lights 4 stars, 3.4 lights 3, and 0.4 lights none.
        int lit = Math.round(star);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setTextColor(i < lit ? COLOR_ON : COLOR_OFF);
        }
    }

    public float getStar() {
        return star;
    }

    /**
     * Told the new rating when the user taps a star.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
