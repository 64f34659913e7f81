/*
 * Shows a list of image URLs, one per cell, loading each into the cell's image view with Glide.
 * The layout is passed in and the caller picks the layout manager; DiscussAdapter uses a
 * three-column grid.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;

//问答图片列表
public class DiscussPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public DiscussPhotoAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context).load(item).into((ImageView) helper.getView(R.id.ivImg));
    }
}
