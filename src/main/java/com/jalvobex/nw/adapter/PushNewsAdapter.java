/*
 * Shows a list of replies, each row with an avatar, nickname, reply time, text and, when present,
 * a nested list of attached images. Each bind gives the nested RecyclerView a new
 * DiscussPhotoAdapter over that reply's images. Tapping an image turns all of them into LocalMedia
 * paths and opens PictureSelector's full-screen preview at the tapped image.
 */
package com.jalvobex.nw.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.PushBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.view.MyCircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PushNewsAdapter extends RecyclerView.Adapter<PushNewsAdapter.ViewHolder> {
    private Context context;
    private List<PushBean.DataBean.ListBean> list;

    public PushNewsAdapter(Context context, List<PushBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout parameters declared on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        final PushBean.DataBean.ListBean bean = list.get(i);
        GlideEngine.createGlideEngine().loadImage(context, bean.getAvatar(), holder.mIvPhoto);
        // An empty image list hides the nested list. Otherwise a fresh adapter and layout manager
        // are attached on every bind, because a recycled holder may still show another reply's
        // images.
        if (bean.getImgall().size() == 0) {
            holder.mRvPhoto.setVisibility(View.GONE);
        } else {
            holder.mRvPhoto.setVisibility(View.VISIBLE);
            DiscussPhotoAdapter imageAdapter = new DiscussPhotoAdapter(R.layout.item_photo2, context);
            holder.mRvPhoto.setLayoutManager(new LinearLayoutManager(context));
            holder.mRvPhoto.setAdapter(imageAdapter);
            imageAdapter.setNewData(bean.getImgall());
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This local list shadows the adapter's field. It is rebuilt on each tap,
                    // turning every image entry into a path with String.valueOf.
                    List<LocalMedia> list = new ArrayList<>();
                    for (int j = 0; j < bean.getImgall().size(); j++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(String.valueOf(bean.getImgall().get(j)));
                        list.add(localMedia);
                    }

                    // The context must be an Activity for this cast to succeed. The preview starts
                    // at the tapped index within the full list of the reply's images.
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)//预览图片长按是否可以下载
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, list);

                }
            });

        }
        holder.mTvName.setText(bean.getNick_name());
        holder.mTvTime.setText(bean.getReply_time());
        holder.mTvContent.setText(bean.getReply_info());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once per holder, so binding reuses them instead of searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        MyCircleImageView mIvPhoto;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvContent;
        RecyclerView mRvPhoto;
        ConstraintLayout mRelativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.ivPhoto);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvTime = itemView.findViewById(R.id.tvTime);
            mTvContent = itemView.findViewById(R.id.tvContent);
            mRvPhoto = itemView.findViewById(R.id.rvPhoto);
            mRelativeLayout = itemView.findViewById(R.id.relativeLayout);

        }
    }
}
