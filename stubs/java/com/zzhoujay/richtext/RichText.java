// Stand-in for RichText 3.0 (com.zzhoujay.richtext:richtext, not served): renders HTML into a TextView, loading <img> sources with Glide
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;

public class RichText {
    private final String html;
    private final Map<String, Drawable> images = new HashMap<>();
    private int width = Integer.MAX_VALUE, height = Integer.MIN_VALUE;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * Empty here; the library sets its disk cache directory.
     */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /**
     * Ignored here; the library keeps the tag so RichText.clear(tag) can release the work.
     */
    public RichText bind(Object tag) {
        return this;
    }

    /**
     * Ignored here; the library draws a border around images when true.
     */
    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> image(textView, source), null));
    }

    private Drawable image(TextView textView, String source) {
        Drawable d = images.get(source);
        if (d == null) {
            images.put(source, d = new ColorDrawable(Color.TRANSPARENT));
            Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    images.put(source, resource);
                    into(textView);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        int iw = Math.max(d.getIntrinsicWidth(), 0), ih = Math.max(d.getIntrinsicHeight(), 0);
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        int w = width == Integer.MAX_VALUE ? (available > 0 ? available : iw) : width == Integer.MIN_VALUE ? iw : width;
        int h = height == Integer.MIN_VALUE || height == Integer.MAX_VALUE ? (iw > 0 ? w * ih / iw : ih) : height;
        d.setBounds(0, 0, w, h);
        return d;
    }
}
