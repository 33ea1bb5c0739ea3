/* Stand-in for jaeger StatusBarUtil: sets the status bar colour (a working replacement, not the real library). */
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is set exactly as given and FLAG_TRANSLUCENT_STATUS is left as it is, while
        // the library clears that flag and darkens the colour by its default alpha.
        window.setStatusBarColor(color);
    }
}
