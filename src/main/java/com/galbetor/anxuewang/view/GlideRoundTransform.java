/*
 * Crops a bitmap to the target size around its centre, then rounds its corners with Glide's
 * TransformationUtils, reusing bitmaps from the pool. equals, hashCode and updateDiskCacheKey all
 * depend on the radius alone, so Glide's caches share results for equal radii and keep different
 * radii apart.
 */
package com.galbetor.anxuewang.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the view and rounds its corners by a radius
 * given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.galbetor.anxuewang.view.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param radiusDp corner radius in dp, for example 5
     */
    public GlideRoundTransform(int radiusDp) {
        // Converts dp to px with the system density and rounds: 5dp at density 2.75 gives 13.75 +
        // 0.5, cut to 14.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the visible edges of the target.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as 4 big-endian bytes after the ID, so radii 14 and 15, for example,
        // give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
