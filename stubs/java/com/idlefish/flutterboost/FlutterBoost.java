/* Stand-in for FlutterBoost 3.x's FlutterBoost: tracks the top resumed activity and
   hands the callback an empty engine; no Flutter engine runs here (not the real SDK). */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static FlutterBoost sInstance;

    private Activity topActivity;

    public static synchronized FlutterBoost instance() {
        if (sInstance == null) {
            sInstance = new FlutterBoost();
        }
        return sInstance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.topActivity = null;
        // The delegate is not kept, so pushNativeRoute and pushFlutterRoute are never called here,
        // unlike the SDK, which sends page pushes through it.
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        if (callback != null) {
            callback.onStart(new FlutterEngine(application));
        }
    }

    /** The activity most recently resumed, or null when none is alive. */
    public Activity currentActivity() {
        return topActivity;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    }
}
