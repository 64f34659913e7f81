/*
 * Binds one question post per row of a BaseQuickAdapter list, copying the avatar, author, time,
 * category, text and reply count straight from a DiscussBean.DataBean. Each row also builds two
 * nested lists: a three-column image grid fed by DiscussPhotoAdapter and a vertical reply list fed
 * by ReplayAdapter. Both nested adapters are created afresh on every bind, and each list is hidden
 * when its data is missing.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.DiscussBean;

import java.util.List;

//问答帖子列表
public class DiscussAdapter extends BaseQuickAdapter<DiscussBean.DataBean, BaseViewHolder> {

    /**
     * Used for the Glide loads and for building the nested adapters and layout managers.
     */
    private Context context;

    public DiscussAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussBean.DataBean item) {
        // The avatar is cropped to a circle, and the placeholder shows while it loads.
        Glide.with(context).load(item.getAvatar()).placeholder(R.mipmap.mr_head_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.ivPhoto));
        helper.setText(R.id.tvName, item.getNicename());
        helper.setText(R.id.tvTime, item.getAdd_time());
        helper.setText(R.id.tvType, item.getQuestion_nav());
        helper.setText(R.id.tvContent, item.getQuestion_info());
        // The count is shown as text with a suffix, so "3" gives "3个回答".
        helper.setText(R.id.tvNum, item.getReply_number() + "个回答");

        List<String> imgs = item.getQuestion_img();
        // The grid shows only when there is at least one image URL; null and empty lists both hide
        // it. The same check repeats below so that nothing is built for a hidden grid.
        helper.setGone(R.id.rvPhoto, imgs != null && imgs.size() > 0);
        if (imgs != null && imgs.size() > 0) {
            DiscussPhotoAdapter photoAdapter = new DiscussPhotoAdapter(R.layout.item_photo2, context);
            RecyclerView rvPhoto = helper.getView(R.id.rvPhoto);
            rvPhoto.setLayoutManager(new GridLayoutManager(context, 3));
            rvPhoto.setAdapter(photoAdapter);
            photoAdapter.setNewData(imgs);
        }

        //ReplayAdapter 固定显示两条回复
        List<DiscussBean.DataBean.ReplyBean> reply = item.getReply();
        // The reply list shows only with two or more replies and stays gone with zero or one. With
        // five replies, all five are passed to ReplayAdapter.
        helper.setGone(R.id.rvReply, reply != null && reply.size() >= 2);
        if (reply != null && reply.size() >= 2) {
            ReplayAdapter replayAdapter = new ReplayAdapter(R.layout.item_reply, context);
            RecyclerView rvReply = helper.getView(R.id.rvReply);
            rvReply.setLayoutManager(new LinearLayoutManager(context));
            rvReply.setAdapter(replayAdapter);
            replayAdapter.setNewData(reply);
        }
    }
}
