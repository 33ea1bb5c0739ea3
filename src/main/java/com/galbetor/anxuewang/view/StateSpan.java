/*
 * Replaces a run of text with a fixed tag word drawn as a badge. getSize reserves the tag's width
 * while keeping the line's own font metrics, and draw paints the background and the smaller text
 * centred on the line. Both use tagPaint, a copy of the line's paint at 80% size in the tag
 * colour, so the paint the caller passes in is never changed.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Span that draws a status word (such as 现行 or 作废) as a small tag: a background drawable
 * behind the word, written in the given colour at a slightly smaller size.
 */
public class StateSpan extends ReplacementSpan {

    private final String text;
    private final Drawable background;
    private final int textColor;
    /**
     * Four dp in px, rounded: at density 2 this is 8.
     */
    private final int padding;

    /**
     * @param text       the word shown in the tag
     * @param background drawn behind the word; may be null
     * @param textColor  colour of the word
     */
    public StateSpan(Context context, String text, Drawable background, int textColor) {
        this.text = text == null ? "" : text;
        this.background = background;
        this.textColor = textColor;
        this.padding = (int) (context.getResources().getDisplayMetrics().density * 4 + 0.5f);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end,
                       Paint.FontMetricsInt fm) {
        Paint tagPaint = tagPaint(paint);
        if (fm != null) {
            // Reports the surrounding text's metrics, not the smaller tag text's, so the span
            // doesn't change the line height.
            paint.getFontMetricsInt(fm);
        }
        // Adds one padding more than the drawn tag, which is text plus two paddings starting half
        // a padding in. For example, with text 30 px and padding 8, the span is 54 px wide and the
        // tag spans x+4 to x+50.
        return (int) Math.ceil(tagPaint.measureText(text)) + padding * 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint tagPaint = tagPaint(paint);
        int width = (int) Math.ceil(tagPaint.measureText(text)) + padding * 2;
        Paint.FontMetricsInt metrics = tagPaint.getFontMetricsInt();
        int textHeight = metrics.descent - metrics.ascent;
        int left = (int) x + padding / 2;
        // The tag is centred on the line's text, one padding taller than the smaller text.
        int centerY = y + (paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2;
        int tagTop = centerY - textHeight / 2 - padding / 2;
        int tagBottom = centerY + textHeight / 2 + padding / 2;
        if (background != null) {
            background.setBounds(left, tagTop, left + width, tagBottom);
            background.draw(canvas);
        }
        // Shifts the baseline so the smaller text's ascent-to-descent band is centred on centerY.
        float baseline = centerY - (metrics.descent + metrics.ascent) / 2f;
        // Starts one padding inside the tag's left edge, matching the two paddings included in
        // width.
        canvas.drawText(text, left + padding, baseline, tagPaint);
    }

    private Paint tagPaint(Paint paint) {
        // A copy is used so that colour and size changes don't affect how the rest of the line is
        // drawn.
        Paint tagPaint = new Paint(paint);
        tagPaint.setColor(textColor);
        tagPaint.setTextSize(paint.getTextSize() * 0.8f);
        tagPaint.setAntiAlias(true);
        return tagPaint;
    }
}
