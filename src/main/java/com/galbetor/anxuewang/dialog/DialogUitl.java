/*
 * Builds every dialog in code from a small set of view factories. newDialog creates the window;
 * panel, title, message, body and buttons assemble the rounded content; fitWidth makes the window
 * transparent and 85% of the screen width. The public methods differ mainly in what goes into the
 * scrolling body and what each button does. Some buttons dismiss before calling back, and others
 * leave dismissal to the caller. The three list pickers reduce their input to parallel lists of
 * texts and int tags for showList.
 */
package com.galbetor.anxuewang.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbetor.anxuewang.activity.XieYiActivity;
import com.galbetor.anxuewang.bean.TopDayTypeBean;
import com.galbetor.anxuewang.bean.WeiDuBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 各种对话框（加载中、提示、确认、输入、评价、列表选择、日期选择），界面全部在代码里搭建。
 */
public final class DialogUitl {

    /**
     * App main colour (@color/mainco), used for confirm buttons and the selected list item.
     */
    private static final int MAIN_COLOR = 0xFF1E6FD9;
    /**
     * Opaque ARGB colours: TEXT_COLOR for titles and input text, GRAY_COLOR for hints and the
     * cancel button, LINE_COLOR for dividers and input borders.
     */
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int GRAY_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    /**
     * Text passed to {@link SimpleCallback} by the confirm and cancel buttons of
     * {@link #showDialog(Context, String, String, String, SimpleCallback)}.
     */
    private static final String CONFIRM = "确认";
    /**
     * Passed to the callback as content when the cancel button of the confirm dialog is tapped; it
     * is also the cancel label in the other dialogs.
     */
    private static final String CANCEL = "取消";

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private DialogUitl() {
    }

    /**
     * 日期选择结果。
     */
    public interface DataPickerCallback {
        /**
         * date arrives already formatted by the picker method that calls it, as yyyy-MM-dd or
         * MM-dd.
         */
        void onConfirmClick(String date);
    }

    /**
     * 对话框按钮回调；content 为输入内容或按钮含义，见各方法说明。
     */
    public interface SimpleCallback {
        /**
         * The dialog is handed over so the callee can dismiss it where the method leaves that to
         * the caller.
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * 列表选择回调：选中项的文字与它的 id / 下标 / code。
     */
    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }

    /**
     * 评价提交回调：评价文字与已写入星级的维度列表。
     */
    public interface StringPingJia {
        void onItemClick(String text, List<WeiDuBean> beans);
    }

    /**
     * 不可取消的加载框（未显示，调用方 show / dismiss）。
     */
    public static Dialog loadingDialog(Context context) {
        // Delegates with null text, so only the spinner is shown.
        return loadingDialog(context, null);
    }

    /**
     * 不可取消的加载框，text 显示在转圈下方（null 或空时只转圈）；未显示。
     */
    public static Dialog loadingDialog(Context context, String text) {
        // The panel is the dialog's only content: the spinner on top, the optional text below,
        // both centred.
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int p = dp(context, 20);
        panel.setPadding(p, p, p, p);
        panel.setMinimumWidth(dp(context, 120));
        panel.setBackground(rounded(context, 0xCC000000));
        panel.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        if (text != null && text.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(0, dp(context, 10), 0, 0);
            panel.addView(tv);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        // Neither the back key nor an outside touch closes it; only a dismiss call from the caller
        // does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is made transparent so only the rounded translucent panel is seen;
            // getWindow may return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * 选择日期，回调 yyyy-MM-dd，如 "2024-05-10"；默认今天。
     */
    public static void showDatePickerDialog(Context context, final DataPickerCallback callback) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months count from 0, hence month + 1; picking 10 May 2024 gives month 4
                // and the string "2024-05-10". Locale.US keeps the digits ASCII whatever the
                // device locale.
                callback.onConfirmClick(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 选择月日，回调 MM-dd，如 "03-07"（与 Util.getDateTimeToString3 同格式）；默认今天。
     */
    public static void showDatePickerMonthDay(Context context, final DataPickerCallback callback) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The chosen year is dropped; 7 March gives month 2 and the string "03-07".
                callback.onConfirmClick(String.format(Locale.US, "%02d-%02d", month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 说明框：标题、可滚动的正文和“我知道了”按钮。
     */
    public static void showDialog(Context context, String title, String content) {
        showInfo(context, title, content, "我知道了");
    }

    /**
     * 不可取消的确认框（标题“提示”），type 为 "1" 时另有“取消”按钮。按钮不会自动关闭对话框：
     * 确认按钮回调 content "确认"，取消按钮回调 "取消"，由调用方 dismiss。返回已显示的对话框。
     */
    public static Dialog showDialog(Context context, String confirmText, String content, String type,
                                    final SimpleCallback callback) {
        // Not cancelable: back and outside taps are ignored, so only the buttons act.
        final Dialog dialog = newDialog(context, false);
        LinearLayout panel = panel(context);
        panel.addView(title(context, "提示"));
        // The message sits in a scrolling body between the title and the buttons, as in every
        // panel-based dialog here.
        panel.addView(body(context, message(context, content)), bodyParams());
        // Any type other than "1", including null, gives a confirm-only dialog.
        boolean withCancel = "1".equals(type);
        panel.addView(buttons(context,
                withCancel ? CANCEL : null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirmClick(dialog, CANCEL);
                    }
                },
                confirmText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirmClick(dialog, CONFIRM);
                    }
                }));
        // Content is set before fitWidth and show, the order every dialog here follows.
        dialog.setContentView(panel);
        fitWidth(dialog);
        // Shown before returning, so the caller gets a live dialog it can dismiss later.
        dialog.show();
        return dialog;
    }

    /**
     * 简短提示框：标题、正文和“确定”按钮。
     */
    public static void showDialog3(Context context, String title, String content) {
        showInfo(context, title, content, "确定");
    }

    /**
     * 用户协议和隐私政策弹框（不可取消），正文中的《用户协议》《隐私政策》可点开查看。
     * “同意”回调 content "true"（对话框由调用方关闭）；“不同意”先关闭对话框再回调 "false"。
     */
    public static void showDialogXieyi(final Context context, final SimpleCallback callback) {
        // Not cancelable, so back and outside taps cannot skip the choice.
        final Dialog dialog = newDialog(context, false);
        LinearLayout panel = panel(context);
        panel.addView(title(context, "用户协议和隐私政策"));

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用本应用前，请您仔细阅读");
        appendLink(context, text, "《用户协议》", "1");
        text.append("和");
        appendLink(context, text, "《隐私政策》", "2");
        text.append("，了解我们收集、使用、存储您个人信息的情况以及您享有的权利。\n"
                + "我们会使用您的手机号码用于登录和找回账号，使用学习、考试记录用于统计学时、积分和排名。"
                + "未经您的同意，我们不会向第三方提供您的个人信息。\n"
                + "如您同意以上协议内容，请点击“同意”开始使用我们的服务。");
        TextView message = message(context, null);
        // The long consent text is left-aligned, overriding the centred gravity from message().
        message.setGravity(Gravity.START);
        message.setText(text);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // links would not respond.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        panel.addView(body(context, message), bodyParams());

        panel.addView(buttons(context,
                "不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        callback.onConfirmClick(dialog, "false");
                    }
                },
                "同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirmClick(dialog, "true");
                    }
                }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    /**
     * 校验码输入框：确认按钮回调输入的文字（去掉首尾空白，可能为空），对话框由调用方关闭；
     * “取消”直接关闭。
     */
    public static void showInputDialog(Context context, String confirmText, final SimpleCallback callback) {
        // Cancelable, so back or an outside tap closes it with no callback.
        final Dialog dialog = newDialog(context, true);
        LinearLayout panel = panel(context);
        panel.addView(title(context, "请输入校验码"));
        final EditText editText = editText(context, "校验码");
        // Single line keeps the enter key from adding line breaks to the code.
        editText.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = dp(context, 20);
        // Margins of 20dp at the sides, 10dp above and 20dp below, because this field sits
        // directly in the panel without a scrolling body.
        lp.setMargins(m, dp(context, 10), m, dp(context, 20));
        panel.addView(editText, lp);
        panel.addView(buttons(context,
                CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                },
                confirmText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirmClick(dialog, editText.getText().toString().trim());
                    }
                }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    /**
     * 课程评价框：每个维度一行星级（1–5 星，默认 5 星，同时写入 bean.setStar），下面是评价文字。
     * “提交”时文字为空则提示，否则关闭并回调 (文字, beans)。
     */
    public static void showPingjia(final Context context, final List<WeiDuBean> beans, final StringPingJia callback) {
        // Cancelable; closing it by back or an outside tap skips the callback and leaves the beans
        // at the stars last set.
        final Dialog dialog = newDialog(context, true);
        LinearLayout panel = panel(context);
        panel.addView(title(context, "课程评价"));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int p = dp(context, 20);
        content.setPadding(p, 0, p, dp(context, 10));
        // One name row and one rating bar per bean, in list order; an empty list shows only the
        // text box.
        for (int i = 0; i < beans.size(); i++) {
            final WeiDuBean bean = beans.get(i);
            TextView name = new TextView(context);
            name.setText(bean.getName() == null ? "" : bean.getName());
            name.setTextColor(TEXT_COLOR);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(0, dp(context, 8), 0, 0);
            content.addView(name);

            RatingBar ratingBar = new RatingBar(context);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1f);
            // The bar and the bean both start at 5, so a dimension the user never touches is still
            // reported as 5 stars.
            ratingBar.setRating(5f);
            bean.setStar(5);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                    // At least one star: a tap left of the first star would otherwise give 0.
                    if (rating < 1f) {
                        bar.setRating(1f);
                        return;
                    }
                    // The rating is whole because stepSize is 1, so the cast loses nothing; the
                    // bean in the caller's list is written directly.
                    bean.setStar((int) rating);
                }
            });
            content.addView(ratingBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final EditText editText = editText(context, "请输入评价内容");
        // At least three lines tall, with text starting top-left, so it reads as a comment box.
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 10);
        content.addView(editText, lp);
        panel.addView(body(context, content), bodyParams());

        panel.addView(buttons(context,
                CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                },
                "提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = editText.getText().toString().trim();
                        // An empty or blank comment keeps the dialog open with a toast, and
                        // nothing is called back.
                        if (text.length() == 0) {
                            Toast.makeText(context, "请输入评价内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        // beans is the same list that was passed in, now carrying the chosen
                        // stars.
                        callback.onItemClick(text, beans);
                    }
                }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    /**
     * 确认框（标题“提示”）：“确定”关闭后回调 content ""，“取消”只关闭。
     */
    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        showSimpleDialog(context, "提示", content, true, callback);
    }

    /**
     * 确认框：“确定”关闭后回调 content ""。cancelable 为 true 时有“取消”按钮，返回键和点外面也可关闭；
     * 为 false 时只有“确定”。
     */
    public static void showSimpleDialog(Context context, String title, String content, boolean cancelable,
                                        final SimpleCallback callback) {
        final Dialog dialog = newDialog(context, cancelable);
        LinearLayout panel = panel(context);
        panel.addView(title(context, title));
        panel.addView(body(context, message(context, content)), bodyParams());
        panel.addView(buttons(context,
                cancelable ? CANCEL : null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                },
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        callback.onConfirmClick(dialog, "");
                    }
                }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    /**
     * 列表选择：显示各字符串资源的文字，选中后回调 (文字, 该资源 id)。
     */
    public static void showStringArrayDialog(Context context, Integer[] ids, StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        List<Integer> tags = new ArrayList<>();
        // Each entry is unboxed and used as a string resource id; a null entry would throw on
        // unboxing.
        for (Integer id : ids) {
            texts.add(context.getString(id));
            tags.add(id);
        }
        showList(context, texts, tags, -1, callback);
    }

    /**
     * 列表选择：选中后回调 (文字, 下标)。
     */
    public static void showStringArrayDialog(Context context, List<String> list, StringArrayDialogCallback callback) {
        List<Integer> tags = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Tags are positions, so the tag in the callback indexes back into list.
            tags.add(i);
        }
        showList(context, list, tags, -1, callback);
    }

    /**
     * 列表选择：显示各分类的 desc，code 等于 selected 的一项高亮；选中后回调 (desc, code)。
     */
    public static void showStringArrayDialog(Context context, List<TopDayTypeBean> list, int selected,
                                             StringArrayDialogCallback callback) {
        List<String> texts = new ArrayList<>();
        List<Integer> tags = new ArrayList<>();
        // Stays -1 when no code matches, which leaves every item in the normal colour; with
        // duplicate codes, the last match is highlighted.
        int selectedIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            TopDayTypeBean bean = list.get(i);
            // A null desc is shown as an empty item.
            texts.add(bean.getDesc() == null ? "" : bean.getDesc());
            // Text and tag are added together, so both lists keep the same order and length for
            // showList.
            tags.add(bean.getCode());
            if (bean.getCode() == selected) {
                selectedIndex = i;
            }
        }
        showList(context, texts, tags, selectedIndex, callback);
    }

    /**
     * texts and tags must have the same length, since item i takes tags.get(i).
     */
    private static void showList(Context context, List<String> texts, final List<Integer> tags, int selectedIndex,
                                 final StringArrayDialogCallback callback) {
        // Cancelable, so back or an outside tap closes the list with no callback.
        final Dialog dialog = newDialog(context, true);
        LinearLayout panel = panel(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < texts.size(); i++) {
            // Dividers go only between items, not above the first one.
            if (i > 0) {
                items.addView(line(context));
            }
            final String text = texts.get(i);
            final int tag = tags.get(i);
            // A selectedIndex of -1 matches no position, so nothing is highlighted.
            TextView item = button(context, text, i == selectedIndex ? MAIN_COLOR : TEXT_COLOR);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so a tap on an item always closes the list.
                    dialog.dismiss();
                    callback.onItemClick(text, tag);
                }
            });
            // Every item is a fixed 50dp row spanning the full width.
            items.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        }
        // The items sit inside the scrolling body, so a long list scrolls while the cancel row
        // stays below it.
        panel.addView(body(context, items), bodyParams());
        // The only button takes the confirm slot, so "取消" is drawn in MAIN_COLOR and just closes
        // the list without a callback.
        panel.addView(buttons(context, null, null, CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    private static void showInfo(Context context, String title, String content, String buttonText) {
        // Cancelable; the single button only dismisses, and these info dialogs have no callback.
        final Dialog dialog = newDialog(context, true);
        LinearLayout panel = panel(context);
        panel.addView(title(context, title));
        TextView message = message(context, content);
        // The text is left-aligned here, unlike the centred default from message().
        message.setGravity(Gravity.START);
        panel.addView(body(context, message), bodyParams());
        panel.addView(buttons(context, null, null, buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(panel);
        fitWidth(dialog);
        dialog.show();
    }

    private static void appendLink(final Context context, SpannableStringBuilder text, String label, final String type) {
        // start is taken before appending, so the span covers exactly the label; with 10
        // characters already present, 《用户协议》 spans 10 to 16.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens XieYiActivity over the consent dialog, which is not dismissed and stays
                // behind it.
                Intent intent = new Intent(context, XieYiActivity.class);
                // type travels as a string extra: "1" for the user agreement link and "2" for the
                // privacy link.
                intent.putExtra("type", type);
                if (!(context instanceof android.app.Activity)) {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(MAIN_COLOR);
                // Links use the main colour with no underline instead of the default link style.
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Dialog newDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, so the no-title flag is set here,
        // before any caller adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // One flag drives both back-key and outside-touch cancellation.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Transparent window around the rounded panel, 85% of the screen width.
     */
    private static void fitWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On a 1080 px wide screen this is 918 px; the height wraps the panel.
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static LinearLayout panel(Context context) {
        // A vertical stack on a white background with 8dp rounded corners; callers add the title,
        // body and buttons in that order.
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(rounded(context, Color.WHITE));
        panel.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private static TextView title(Context context, String text) {
        TextView tv = new TextView(context);
        // Null becomes empty text, so callers may pass null.
        tv.setText(text == null ? "" : text);
        tv.setTextColor(TEXT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        int p = dp(context, 15);
        tv.setPadding(p, dp(context, 18), p, dp(context, 8));
        return tv;
    }

    private static TextView message(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text == null ? "" : text);
        tv.setTextColor(0xFF666666);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        // Adds 4dp between lines on top of the normal spacing (multiplier 1).
        tv.setLineSpacing(dp(context, 4), 1f);
        int p = dp(context, 20);
        // Padding of 20dp at the sides, 8dp above and 20dp below separates the text from the title
        // and the buttons.
        tv.setPadding(p, dp(context, 8), p, dp(context, 20));
        return tv;
    }

    private static EditText editText(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setTextColor(TEXT_COLOR);
        editText.setHintTextColor(GRAY_COLOR);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int p = dp(context, 10);
        editText.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(context, 4));
        // A 1dp light-grey border with 4dp corners replaces the platform's input background.
        bg.setStroke(dp(context, 1), LINE_COLOR);
        editText.setBackground(bg);
        return editText;
    }

    /**
     * A scroll view that shrinks (weight 1, height 0) when the content is taller than the screen,
     * so the buttons below stay visible.
     */
    private static ScrollView body(Context context, View content) {
        ScrollView scrollView = new ScrollView(context);
        // The content wraps its own height, so the ScrollView can scroll it when it is taller than
        // the space given.
        scrollView.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    private static LinearLayout.LayoutParams bodyParams() {
        // Full width, zero height and weight 1; the body's height comes from the weight rather
        // than from its content.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
    }

    /**
     * Bottom button row under a divider; a null cancel text leaves only the confirm button.
     */
    private static LinearLayout buttons(Context context, String cancelText, View.OnClickListener cancel,
                                        String confirmText, View.OnClickListener confirm) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // The divider comes first, so it spans the full width above both buttons.
        box.addView(line(context));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A null cancelText drops both the cancel button and its divider, and the cancel listener
        // is then unused.
        if (cancelText != null) {
            TextView cancelButton = button(context, cancelText, GRAY_COLOR);
            cancelButton.setOnClickListener(cancel);
            row.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
            View divider = new View(context);
            divider.setBackgroundColor(LINE_COLOR);
            row.addView(divider, new LinearLayout.LayoutParams(dp(context, 1), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A null confirmText falls back to "确定".
        TextView confirmButton = button(context, confirmText == null ? "确定" : confirmText, MAIN_COLOR);
        confirmButton.setOnClickListener(confirm);
        // Each button gets weight 1 at 48dp high, so two buttons split the width equally and a
        // single one fills it.
        row.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        box.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        // The height is 1 raw pixel, not converted through dp, so the line stays a hairline on
        // every density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private static GradientDrawable rounded(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 8dp rounded corners, shared by the dialog panels and the loading box.
        drawable.setCornerRadius(dp(context, 8));
        return drawable;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel; 20dp at density 3 gives 60.5, truncated to 60.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
