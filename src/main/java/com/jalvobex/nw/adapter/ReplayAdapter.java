/*
 * Renders a short preview of a discussion's replies as "name: text" lines, and appends an image
 * marker when is_img equals 1.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.DiscussBean;

public class ReplayAdapter extends BaseQuickAdapter<DiscussBean.DataBean.ReplyBean, BaseViewHolder> {

    private Context context;

    public ReplayAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.context = mContext;

    }

    @Override
    protected void convert(final BaseViewHolder helper, DiscussBean.DataBean.ReplyBean item) {
        helper.setText(R.id.tvName, item.getUser_name() + ":  ");

        if (item.getIs_img()==1){
            helper.setText(R.id.tvContent, item.getReply_info()+"[图片]");
        }else {
            helper.setText(R.id.tvContent, item.getReply_info());
        }

    }

    /**
     * Caps the rows at two whatever the data holds: five replies show two, and one reply shows
     * one.
     */
    @Override
    public int getItemCount() {
        return Math.min(2, super.getItemCount());
    }
}
