/*
 * Quick-adapter that renders class members as rows with an avatar and a nickname, using the row
 * layout passed to the constructor.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ClassInfoBean;

import java.util.List;

public class ClassInfoAdapter2 extends BaseQuickAdapter<ClassInfoBean.DataBean.MemberBean, BaseViewHolder> {

    private Context context;
    private List<ClassInfoBean.DataBean.MemberBean> list;

    public ClassInfoAdapter2(int layoutResId, List<ClassInfoBean.DataBean.MemberBean> data, Context context) {
        // The base class keeps the data list and the layout id it inflates for each row.
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }



    @Override
    protected void convert(BaseViewHolder helper, ClassInfoBean.DataBean.MemberBean item) {
        // Glide shows the default head image while the member's avatar loads.
        Glide.with(context).load(item.getAvatar()).placeholder(R.mipmap.mr_head_img).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getNicename());

    }
}
