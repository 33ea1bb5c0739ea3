/* Stand-in for FlutterBoost's FlutterBoostDelegate: the app's route handler (not the real SDK). */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {

    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
