/* Stand-in for Flutter's FlutterActivityLaunchConfigs: only the BackgroundMode enum (not the real engine). */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {

    public enum BackgroundMode {
        opaque,
        transparent
    }

    private FlutterActivityLaunchConfigs() {
    }
}
