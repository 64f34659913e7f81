/*
 * Glide-backed ImageEngine for the com.luck.picture.lib picker. createGlideEngine creates one
 * instance on its first call and returns it after that. loadImage uses Glide's defaults, while
 * loadImageFitCenter adds fitCenter so the whole image is scaled to fit inside the view.
 */
package com.jalvobex.nw.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按原图比例显示（海报等）
     */
    public void loadImageFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter()).into(imageView);
    }
}
