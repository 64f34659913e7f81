/*
 * Lists PayNowBean coupon entries and keeps at most one of them checked, in a single-choice style.
 * The caller reports a pick through singleChoose. That stores the position and redraws every row.
 * convert then writes the coupon name, the threshold and discount labels and the validity range.
 * It ticks the cb checkbox only on the row whose adapter position matches the stored one.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.PayNowBean;

public class PayNowAdapter extends BaseQuickAdapter<PayNowBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, so at first no row is checked.
     */
    private int lastClickPosition = -1;

    public PayNowAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.context = mContext;
    }

    /**
     * The full refresh is needed so the row that was checked before gets its box cleared, not only
     * the new row.
     */
    public void singleChoose(int position) {
        lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, PayNowBean.DataBean item) {
        helper.setText(R.id.bonus_name, item.getBonus_name());
        helper.setText(R.id.man, "满"+item.getMan());
        helper.setText(R.id.jian,"减"+item.getJian());
        helper.setText(R.id.addtime,"可用时间"+item.getAdd_time());
        helper.setText(R.id.endtime,"-"+item.getEnd_time());

        // Setting the box on both branches matters because holders are reused across rows.
        if (lastClickPosition == helper.getAdapterPosition()) {
            helper.setChecked(R.id.cb, true);
        } else {
            helper.setChecked(R.id.cb, false);
        }
    }
}
