/*
 * Renders discussion replies, with each row showing avatar, name, time and reply text. When a
 * reply has images, a nested RecyclerView lists them through a DiscussPhotoAdapter. Tapping one
 * opens PictureSelector's external preview over all of that reply's images, starting at the tapped
 * one.
 */
package com.jalvobex.nw.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.AnswerBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 疑问讨论
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerBean.DataBean, BaseViewHolder> {


    /**
     * Used for Glide and cast to Activity when opening the preview, so it must be an Activity.
     */
    private Context context;

    public AnswerAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean.DataBean item) {

        // If the avatar fails to load, the launcher icon is shown instead.
        Glide.with(context).load(item.getAvatar()).error(R.drawable.ic_launcher).into((ImageView) helper.getView(R.id.ivPhoto));
        // setGone with false hides the image list and with true shows it, so replies without
        // images take no space.
        if (item.getImgall().size() == 0) {
            helper.setGone(R.id.rvPhoto, false);
        } else {
            helper.setGone(R.id.rvPhoto, true);
            // A fresh adapter and layout manager are attached on every bind, so a recycled row
            // never keeps a previous reply's images.
            DiscussPhotoAdapter discussPhotoAdapter = new DiscussPhotoAdapter(R.layout.item_photo2, context);
            ((RecyclerView) helper.getView(R.id.rvPhoto)).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) helper.getView(R.id.rvPhoto)).setAdapter(discussPhotoAdapter);
            discussPhotoAdapter.setNewData(item.getImgall());
            discussPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview list is rebuilt from the reply's paths in their original order,
                    // so the clicked position lines up. For example, tapping the third image
                    // (position 2) opens the preview at the third path.
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < item.getImgall().size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(item.getImgall().get(i));
                        selectList.add(media);
                    }
                    // The preview is opened with downloading turned off.
                    PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                }
            });
        }
        helper.setText(R.id.tvName, item.getUser_name());
        helper.setText(R.id.tvTime, item.getReply_time());
        helper.setText(R.id.tvContent, item.getReply_info());
    }

}
