/* Stand-in for Flutter's io.flutter.Log: forwards to android.util.Log (not the real engine). */
package io.flutter;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
