/*
 * Shows InfoListBean entries by title. A state view is visible only when getIs_finish is "1".
 * setData stores the new list and passes it to setNewData, which replaces what the adapter
 * displays and refreshes it.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;

import java.util.List;

public class KnowledgeListInfoAdapter extends BaseQuickAdapter<KnowLedgeInfoBean.DataBean.InfoListBean, BaseViewHolder> {
    private List<KnowLedgeInfoBean.DataBean.InfoListBean> list;
    private Context context;

    public KnowledgeListInfoAdapter(int layoutResId, List<KnowLedgeInfoBean.DataBean.InfoListBean> list, Context context) {
        super(layoutResId, list);
        this.context = context;
    }

    /**
     * Until this is called, the list field stays unset; the constructor passes its list only to
     * the superclass.
     */
    public void setData(List<KnowLedgeInfoBean.DataBean.InfoListBean> list) {
        this.list = list;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowLedgeInfoBean.DataBean.InfoListBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        // Any value other than "1" hides the state view with setVisible(false). Because that makes
        // it invisible rather than gone, the row keeps its layout in both states.
        if (item.getIs_finish().equals("1")) {
            helper.setVisible(R.id.tvState, true);
        } else {
            helper.setVisible(R.id.tvState, false);
        }
    }

}
