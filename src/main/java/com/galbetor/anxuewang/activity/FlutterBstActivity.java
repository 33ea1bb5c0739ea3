package com.galbetor.anxuewang.activity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * The app's container for Flutter pages (face recognition, study and exam history), opened through
 * FlutterBoostActivity.CachedEngineIntentBuilder.
 */
public class FlutterBstActivity extends FlutterBoostActivity {
}
