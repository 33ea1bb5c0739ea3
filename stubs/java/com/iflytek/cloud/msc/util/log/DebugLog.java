/* Stand-in for iFlytek MSC's DebugLog: debug lines go to android.util.Log (not the real SDK). */
package com.iflytek.cloud.msc.util.log;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "MscSpeechLog";

    private DebugLog() {
    }

    public static void LogD(String message) {
        Log.d(TAG, message);
    }
}
