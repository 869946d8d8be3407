package com.elvora.shangchengpeisong.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Round image (avatar); the resource is shown while loading and when the url is empty or fails.
     */
    public static void loaderCircle(String url, ImageView iv, int placeholder) {
        Glide.with(iv.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .fallback(placeholder))
                .into(iv);
    }

    public static void loader(String url, ImageView iv) {
        Glide.with(iv.getContext())
                .load(url)
                .into(iv);
    }
}
