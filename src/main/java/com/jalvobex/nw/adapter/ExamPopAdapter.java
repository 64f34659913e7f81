/*
 * Draws answer-card cells. Each CardBean's state string picks the cell's icon and text color, and
 * its position text becomes the cell label. States "0", "1" and "3" differ only in their icon and
 * share the normal text color, while "2" pairs the blue icon with blue text.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.CardBean;

import java.util.List;

public class ExamPopAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {

    private List<CardBean> list;
    private Context context;

    public ExamPopAdapter(int layoutResId, @Nullable List<CardBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Triggers a full rebind of every cell.
     */
    public void setData(List<CardBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CardBean item) {
        // getState must not be null for the string switch; a state outside "0" to "3" sets neither
        // icon nor color, so a recycled cell keeps its earlier look.
        switch (item.getState()) {
            case "0":
                holder.setImageDrawable(R.id.ivCard, context.getResources().getDrawable(R.mipmap.cardnow));
                holder.setTextColor(R.id.tvCard, context.getResources().getColor(R.color.cardtextnormal));
                break;
            case "1":
                holder.setImageDrawable(R.id.ivCard, context.getResources().getDrawable(R.mipmap.cardnormal));
                holder.setTextColor(R.id.tvCard, context.getResources().getColor(R.color.cardtextnormal));
                break;
            case "2":
                holder.setImageDrawable(R.id.ivCard, context.getResources().getDrawable(R.mipmap.cardblue));
                holder.setTextColor(R.id.tvCard, context.getResources().getColor(R.color.cardtextblue));
                break;
            case "3":
                holder.setImageDrawable(R.id.ivCard, context.getResources().getDrawable(R.mipmap.cardmiss));
                holder.setTextColor(R.id.tvCard, context.getResources().getColor(R.color.cardtextnormal));
                break;
        }
        // The label is set after the switch for every state, including states that match no case.
        holder.setText(R.id.tvCard, item.getPos());
    }
}
