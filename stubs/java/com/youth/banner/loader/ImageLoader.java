/* Stand-in for youth Banner 1.x's ImageLoader: the app loads each item into the banner's ImageView
   (a working replacement, not the real library). */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Only displayImage is declared, so the banner always makes its own ImageView; the library's
     * loader can also supply it through createImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
