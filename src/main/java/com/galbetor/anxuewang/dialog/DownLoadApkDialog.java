/*
 * Builds an app-update prompt entirely in code: a rounded white panel holds a title, a scrollable
 * description, a thin rule, and a row with a later button, a divider and a confirm button. The
 * constructor assembles and sizes the view tree once. setTitle, setVis and setPositiveButton then
 * change that same tree and return the dialog, so they can be chained before show(). Both buttons
 * route to onClick, which tells the confirm path apart by view identity and passes the choice to
 * the OnCloseListener given at construction.
 */
package com.galbetor.anxuewang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 版本更新提示框：标题（发现新版本 + 版本号）、更新内容、“以后再说”与确认按钮，界面在代码里搭建。
 * 不能用返回键关闭；强制更新（{@link #setVis(int)} 传 1）时没有“以后再说”。
 */
public class DownLoadApkDialog extends Dialog implements View.OnClickListener {

    private static final int MAIN_COLOR = 0xFF1E6FD9;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    /**
     * May be null; onClick checks it before every call.
     */
    private final OnCloseListener listener;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    /**
     * Kept as a field so setVis can hide it together with the later button.
     */
    private final View cancelDivider;
    private final TextView confirmView;

    /**
     * 按钮回调：confirm 为 true 表示点了确认（对话框由调用方关闭），false 表示“以后再说”（已关闭）。
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public DownLoadApkDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Converted with dp(), so the radius scales with the screen; at density 2 it is 16 px.
        bg.setCornerRadius(dp(8));
        panel.setBackground(bg);

        titleView = new TextView(context);
        titleView.setText("发现新版本");
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(15), dp(18), dp(15), dp(8));
        panel.addView(titleView);

        contentView = new TextView(context);
        // A null description becomes an empty text instead of being passed on.
        contentView.setText(content == null ? "" : content);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setLineSpacing(dp(4), 1f);
        contentView.setPadding(dp(20), dp(8), dp(20), dp(20));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Weight 1 with height 0 lets a long description shrink so the buttons stay on screen.
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(context, "以后再说", 0xFF999999);
        // Both buttons use width 0 and weight 1, which splits the row evenly. When setVis hides
        // the later button and the divider, the confirm button's weight alone takes the whole row.
        row.addView(cancelView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        cancelDivider = new View(context);
        cancelDivider.setBackgroundColor(LINE_COLOR);
        row.addView(cancelDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        confirmView = button(context, "确定", MAIN_COLOR);
        row.addView(confirmView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        panel.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        setContentView(panel);

        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the panel's rounded corners show in place of
            // the theme's rectangular background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog takes 85% of the screen width, so a 1080 px wide screen gives 918 px; the
            // height follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 新版本号，标题显示为“发现新版本 1.2.0”；null 或空时只显示“发现新版本”。
     */
    public DownLoadApkDialog setTitle(String version) {
        titleView.setText(version != null && version.length() > 0 ? "发现新版本 " + version : "发现新版本");
        return this;
    }

    /**
     * 是否强制更新：1 为强制，隐藏“以后再说”；其它值两个按钮都显示。
     */
    public DownLoadApkDialog setVis(int force) {
        // Only exactly 1 forces the update; 0, 2 or any other value shows both buttons. GONE frees
        // the space that the button and divider took, rather than leaving a gap.
        int visibility = force == 1 ? View.GONE : View.VISIBLE;
        cancelView.setVisibility(visibility);
        cancelDivider.setVisibility(visibility);
        return this;
    }

    /**
     * 确认按钮的文字，如“立即更新”。
     */
    public DownLoadApkDialog setPositiveButton(String text) {
        // A null text is ignored, so the button keeps its current text, which is initially 确定.
        if (text != null) {
            confirmView.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. Any other view sent here, which in this class can only
        // be cancelView, counts as the later choice.
        if (v == confirmView) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else {
            // The dialog is dismissed before the callback, so the listener already sees it closed.
            dismiss();
            if (listener != null) {
                listener.onClick(this, false);
            }
        }
    }

    /**
     * Makes a plain centred 16sp text that serves as a button; the caller supplies its layout
     * params.
     */
    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        // Converts dp to px, rounding to the nearest pixel: 8 dp at density 2.75 is 22 + 0.5 =
        // 22.5, which truncates to 22. It relies on getContext(), which super sets, so it already
        // works inside the constructor.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
