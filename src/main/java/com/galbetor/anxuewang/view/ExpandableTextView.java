/*
 * Keeps the caller's text in originalText and replaces what is displayed with a folded or unfolded
 * copy built by refresh. refresh lays the full text out with StaticLayout at the fold width. Only
 * when the text needs more lines than the fold count does it show either the cut text with "...展开"
 * or the full text with "收起", both suffixes being ClickableSpans that call toggle. Every setter
 * that changes the result calls refresh again, and the updating flag lets refresh display its copy
 * through setText without replacing originalText.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that folds long text to its maximum number of lines ending in "...展开"; tapping
 * "展开" shows the whole text followed by "收起", which folds it again. The text is set with
 * setText as usual; the width used to fold it is the one given to initWidth (or the view's own
 * width once laid out).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";

    // No field initialisers: TextView's constructor may already call setMaxLines.
    private int collapsedLines;
    /**
     * Fold width in px, set by initWidth; 0 or less means the view's own width is used.
     */
    private int initWidth;
    private boolean expanded;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    /**
     * True only while refresh is displaying its built text, so the setText override passes that
     * text through untouched.
     */
    private boolean updating;
    private int openSuffixColor;
    private int closeSuffixColor;
    private CharSequence originalText;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are applied only if no colour has been set yet, since the fields start at 0.
        if (openSuffixColor == 0) {
            openSuffixColor = Color.parseColor("#01D7AB");
        }
        if (closeSuffixColor == 0) {
            closeSuffixColor = Color.parseColor("#01D7AB");
        }
        // LinkMovementMethod is what makes taps on the ClickableSpan suffixes reach onClick; the
        // transparent highlight hides the selection colour on tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        // Takes the text given in XML if setText had not already stored it.
        if (originalText == null) {
            originalText = getText();
        }
        refresh();
    }

    /**
     * The width, in px, that the text is laid out in when folding it.
     */
    public void initWidth(int width) {
        this.initWidth = width;
        refresh();
    }

    /**
     * Number of lines shown while folded (the expanded text is not limited).
     */
    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        // TextView itself is never limited, because the folded text is built to fit; the requested
        // count is kept only for refresh.
        super.setMaxLines(Integer.MAX_VALUE);
        refresh();
    }

    /** Kept for the callers; the text switches at once either way. */
    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /** Whether "收起" goes on a line of its own after the expanded text. */
    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
        refresh();
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
        refresh();
    }

    public void setCloseSuffixColor(int color) {
        this.closeSuffixColor = color;
        refresh();
    }

    /** Folds or unfolds the text, as tapping the suffix does. */
    public void toggle() {
        expanded = !expanded;
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (updating) {
            super.setText(text, type);
            return;
        }
        originalText = text;
        // New text always starts folded.
        expanded = false;
        super.setText(text, type);
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without initWidth the fold depends on the laid-out width, so a width change refolds;
        // posting runs refresh after the current layout pass instead of setting text inside it.
        if (initWidth <= 0 && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private int layoutWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        // Padding is taken off because StaticLayout gets only the text area: initWidth 600 with
        // 20px padding on each side lays out in 560.
        return width - getPaddingLeft() - getPaddingRight();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void refresh() {
        // Returns early while TextView's own constructor is still running, before originalText has
        // been stored.
        if (originalText == null || getPaint() == null) {
            return;
        }
        int width = layoutWidth();
        CharSequence shown = originalText;
        // Shows the text unchanged when there is no fold count, no width yet, empty text, or text
        // that fits in the allowed lines.
        if (collapsedLines > 0 && width > 0 && originalText.length() > 0) {
            StaticLayout full = layoutOf(originalText, width);
            if (full.getLineCount() > collapsedLines) {
                shown = expanded ? expandedText() : collapsedText(full, width);
            }
        }
        updating = true;
        // BufferType.SPANNABLE keeps the suffix spans clickable.
        super.setText(shown, BufferType.SPANNABLE);
        updating = false;
    }

    private CharSequence collapsedText(StaticLayout full, int width) {
        // Starts from the end of the last line that may be shown: with 3 lines, that is the end of
        // line index 2.
        int end = full.getLineEnd(collapsedLines - 1);
        // Drop characters from the end of the last shown line until "...展开" fits on it.
        while (end > 0) {
            // Each try lays out the whole candidate again: if 40 characters plus "...展开" need 4
            // lines when 3 are allowed, 39 characters are tried next, and so on until it fits.
            SpannableStringBuilder candidate = new SpannableStringBuilder(originalText.subSequence(0, end));
            // Trailing line breaks are dropped so that "..." follows the last character instead of
            // opening a new line.
            while (candidate.length() > 0 && candidate.charAt(candidate.length() - 1) == '\n') {
                candidate.delete(candidate.length() - 1, candidate.length());
            }
            candidate.append(ELLIPSIS);
            appendSuffix(candidate, OPEN_SUFFIX, openSuffixColor);
            if (layoutOf(candidate, width).getLineCount() <= collapsedLines) {
                return candidate;
            }
            end--;
        }
        // Reached only when no prefix fits, for example when the width is too narrow even for the
        // suffix beside a single character.
        SpannableStringBuilder onlySuffix = new SpannableStringBuilder(ELLIPSIS);
        appendSuffix(onlySuffix, OPEN_SUFFIX, openSuffixColor);
        return onlySuffix;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        // closeInNewLine puts "收起" on its own line; otherwise it follows the text after a space.
        builder.append(closeInNewLine ? "\n" : " ");
        appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        // The span covers only the suffix characters, and EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading to text added beside it; it draws in the given colour without an underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
