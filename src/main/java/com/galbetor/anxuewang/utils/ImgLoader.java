/*
 * Loads an image into an ImageView with Glide. It skips the call when the context or view is null,
 * or when the Activity behind the context is finishing or destroyed.
 */
package com.galbetor.anxuewang.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载图片（网络地址或资源 id）到 ImageView。
 */
public class ImgLoader {

    private ImgLoader() {
    }

    /**
     * 加载 url（String 地址或 Integer 资源 id）到 imageView；url 为 null 时 Glide 清空图片。Activity 已结束或销毁时不加载。
     */
    public static void display(Context context, Object url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // A context that is not an Activity, such as the application context, is always loaded.
        if (context instanceof Activity && Util.isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
