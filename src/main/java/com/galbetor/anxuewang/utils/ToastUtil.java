/*
 * Shows short toasts with the application as context. Calls from another thread are posted to a
 * main-looper Handler, so the Toast is always created on the main thread.
 */
package com.galbetor.anxuewang.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galbetor.anxuewang.CApplication;

/**
 * 无需 Context 的短 Toast（用应用的 Context），可在任意线程调用。
 */
public class ToastUtil {

    /**
     * Bound to the main looper once for the whole class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    /**
     * 显示短 Toast；不在主线程时转到主线程显示。
     */
    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CApplication.sInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The toast appears only after the posted runnable runs; text is captured through the
            // final parameter.
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CApplication.sInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
