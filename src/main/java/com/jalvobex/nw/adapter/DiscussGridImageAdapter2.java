/*
 * The same grid as its parent with no extra behavior; passing a null listener drops the add cell.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

//回复页的已选图片(添加按钮在页面上, 传入 null 监听时不显示添加格)
public class DiscussGridImageAdapter2 extends DiscussGridImageAdapter {

    public DiscussGridImageAdapter2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
