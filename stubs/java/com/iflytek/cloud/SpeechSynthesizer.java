/* Stand-in for iFlytek MSC's SpeechSynthesizer: no engine and no audio; startSpeaking reports begin,
   progress over the whole text and completion to the listener on the main looper (not the real SDK). */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return new SpeechSynthesizer();
    }

    /** Parameters are accepted and ignored: there is no engine to configure. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        final int length = text == null ? 0 : text.length();
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakBegin();
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakProgress(100, 0, length);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(null);
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    /** Drops the reports not yet delivered. */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }
}
