// Stand-in for PictureSelector 2.5 (com.github.LuckSiege:PictureSelector, not served): picker options, forResult and external preview
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    static Context pickContext;
    static boolean pickCompress;
    static int pickQuality = 90;
    static int pickMax = Integer.MAX_VALUE;

    private final Activity activity;
    private final int chooseMode;
    private int themeStyleId = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    private ImageEngine imageEngine;
    private boolean compress, previewDownload;
    private int quality = 90, maxSelectNum = 9, selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The argument is ignored in this stub, unlike PictureSelector, which applies it as the least
     * number of items that can be picked.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    /**
     * The argument is ignored in this stub, unlike PictureSelector, which uses it to set the
     * number of grid columns.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean previewDownload) {
        this.previewDownload = previewDownload;
        return this;
    }

    /**
     * This stub opens the system ACTION_GET_CONTENT chooser, unlike PictureSelector, which opens
     * its own gallery screen; the static pick fields keep the compression, quality and count
     * limits for later use.
     */
    public void forResult(int requestCode) {
        pickContext = activity.getApplicationContext();
        pickCompress = compress;
        pickQuality = quality;
        pickMax = selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, themeStyleId);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                imageEngine.loadImage(activity, medias.get(index).getPath(), image);
                image.setOnClickListener(v -> dialog.dismiss());
                if (previewDownload) image.setOnLongClickListener(v -> save(image));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    private boolean save(ImageView image) {
        if (image.getDrawable() instanceof BitmapDrawable) {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    ((BitmapDrawable) image.getDrawable()).getBitmap(), "picture_" + System.currentTimeMillis(), null);
            Toast.makeText(activity, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
