/*
 * Lists ExListBean exercises by title and marks finished ones with a state view that is visible
 * only when getEx_finish is "1". setData keeps the list in a field and passes it to setNewData,
 * which replaces the adapter's data and refreshes the rows.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;

import java.util.List;

public class KnowledgeExAdapter extends BaseQuickAdapter<KnowLedgeInfoBean.DataBean.ExListBean, BaseViewHolder> {
    private List<KnowLedgeInfoBean.DataBean.ExListBean> list;
    private Context context;

    public KnowledgeExAdapter(int layoutResId, List<KnowLedgeInfoBean.DataBean.ExListBean> list, Context context) {
        super(layoutResId, list);
        this.context = context;
    }

    /**
     * The constructor does not assign the list field; only this method does.
     */
    public void setData(List<KnowLedgeInfoBean.DataBean.ExListBean> list) {
        this.list = list;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowLedgeInfoBean.DataBean.ExListBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        // setVisible toggles between visible and invisible rather than gone, so the row keeps its
        // layout in both states.
        if (item.getEx_finish().equals("1")) {
            helper.setVisible(R.id.tvState, true);
        } else {
            helper.setVisible(R.id.tvState, false);
        }
    }

}
