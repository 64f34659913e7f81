/*
 * Renders coupon rows with name, thresholds and validity period. The state label depends only on
 * the type given to the constructor, so one adapter instance shows all of its coupons as either
 * 可使用 or 不可用.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {
    private Context context;
    private String type;
    public CouponAdapter(int layoutResId, Context context,String type) {
        super(layoutResId);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
        helper.setText(R.id.bonus_name,item.getBonus_name());
        // Only the exact string "1" selects 可使用; any other value shows 不可用.
        if (type.equals("1")){
            helper.setText(R.id.state,"可使用");
        }else {
            helper.setText(R.id.state,"不可用");
        }
        // man and jian are prefixed with 满 and 减, and the time range is shown as 可用时间 plus the add
        // time, then "-" plus the end time.
        helper.setText(R.id.man,"满"+item.getMan());
        helper.setText(R.id.jian,"减"+item.getJian());
        helper.setText(R.id.addtime,"可用时间"+item.getAdd_time());
        helper.setText(R.id.endtime,"-"+item.getEnd_time());

    }
}
