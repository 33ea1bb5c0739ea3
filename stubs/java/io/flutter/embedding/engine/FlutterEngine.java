/* Stand-in for Flutter's FlutterEngine: an empty handle, no Dart VM runs here (not the real engine). */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {

    public FlutterEngine(Context context) {
    }
}
