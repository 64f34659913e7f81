// Stand-in for PictureSelector 2.5 (com.github.LuckSiege:PictureSelector, not served): system image picker and full-screen preview
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, 0).themeStyle(themeStyleId);
    }

    /**
     * Unlike PictureSelector, which returns the selection list its own picker put in the result
     * intent, this stub builds results from the intent's content URIs. It copies each one into the
     * cache directory and silently drops any it cannot read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = PictureSelectionModel.pickContext;
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= PictureSelectionModel.pickMax) break;
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            File copy = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (PictureSelectionModel.pickCompress) {
                    BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, PictureSelectionModel.pickQuality, out);
                    media.setCompressPath(copy.getPath());
                } else {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                    media.setAndroidQToPath(copy.getPath());
                }
            } catch (IOException e) {
                Log.e("PictureSelector", "cannot read " + uri, e);
                continue;
            }
            result.add(media);
        }
        return result;
    }
}
