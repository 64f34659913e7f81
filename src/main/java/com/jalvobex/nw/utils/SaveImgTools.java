/*
 * Saves the bitmap an ImageView is showing into the system photo gallery through MediaStore, under
 * a title built from the current time, and reports success or failure in a short toast.
 */
package com.jalvobex.nw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * 把 ImageView 当前显示的图片存入系统相册
 */
public class SaveImgTools {

    public static void SaveImageToSysAlbum(Context context, ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Only a bitmap drawable can be saved; any other drawable, or none, is reported as not yet
        // loaded.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(context, "图片未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "nw_" + System.currentTimeMillis(), null);
        Toast.makeText(context, uri != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
