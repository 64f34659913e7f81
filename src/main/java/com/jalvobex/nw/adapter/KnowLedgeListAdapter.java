/*
 * Renders KnowBean.DataBean groups, each with a title, a subtitle and a nested RecyclerView of its
 * knowledge_list entries. convert builds a fresh KnowLedgeListItemAdapter for every bound group,
 * shown either as a vertical list or as a grid, depending on changeLayout. Tapping a nested entry
 * checks UserMessage for VIP and student status. Only when both hold does it store the entry id
 * under "Main_id" through PreferencesUtil and open KnowLedgeActivity with that id and "0".
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.bean.KnowBean;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.List;

public class KnowLedgeListAdapter extends BaseQuickAdapter<KnowBean.DataBean, BaseViewHolder> {

    /**
     * Set once in the constructor. true selects a LinearLayoutManager with knowledge_list_item;
     * false selects a grid with knowledge_grid_item.
     */
    private boolean changeLayout;
    private Context context;
    /**
     * Reassigned from UserMessage.isVip on each tap, not at construction, so the check reflects
     * the state at the moment of the click.
     */
    private boolean vip;

    public KnowLedgeListAdapter(int layoutResId, Context context, List<KnowBean.DataBean> data, boolean changeLayout) {
        super(layoutResId, data);
        this.changeLayout = changeLayout;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowBean.DataBean item) {
        // Forces the row height to wrap its content so the row can grow with the nested list. This
        // line needs the item view to already have layout params.
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.setText(R.id.tvExamTitle, item.getType_name_one());
        helper.setText(R.id.tvExamContent, item.getType_name());

        if (changeLayout) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            helper.<RecyclerView>getView(R.id.rvItem).setLayoutManager(mLayoutManager);
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // shows only the current group's entries.
            KnowLedgeListItemAdapter mAdapter = new KnowLedgeListItemAdapter(R.layout.knowledge_list_item, context, item.getKnowledge_list());
            helper.<RecyclerView>getView(R.id.rvItem).setAdapter(mAdapter);


            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each failed check returns without feedback, so a tap by a user who is not
                    // both VIP and student does nothing.
                    vip = UserMessage.isVip();
                    if (!vip) {
                        return;
                    }
                    if (!UserMessage.isStudent()) {
                        return;
                    }
                    // position indexes item's knowledge_list, which is the same list handed to the
                    // nested adapter. The id is saved to preferences before the activity is
                    // started.
                    PreferencesUtil.getInstance().saveParam("Main_id",item.getKnowledge_list().get(position).getId());
                  KnowLedgeActivity.StartAction(context,   item.getKnowledge_list().get(position).getId() ,"0");
                }
            });

        } else {
            Log.e("TAG", "111");
            int orientation = context.getResources().getConfiguration().orientation;
            // Worked example: portrait gives 2 columns, and any other orientation gives 3. The
            // value is read from the configuration each time a group is bound.
            int spanCount = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 3;// 竖向为2，横向为3,

            GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount);
            helper.<RecyclerView>getView(R.id.rvItem).setLayoutManager(mLayoutManager);
            KnowLedgeListItemAdapter mAdapter = new KnowLedgeListItemAdapter(R.layout.knowledge_grid_item, context, item.getKnowledge_list());
            helper.<RecyclerView>getView(R.id.rvItem).setAdapter(mAdapter);

            // Uses the same VIP and student gating and the same navigation as the list branch,
            // applied to grid cells.
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    vip = UserMessage.isVip();
                    if (!vip) {
                        return;
                    }
                    if (!UserMessage.isStudent()) {
                        return;
                    }
                    PreferencesUtil.getInstance().saveParam("Main_id",item.getKnowledge_list().get(position).getId());
                    KnowLedgeActivity.StartAction(context,   item.getKnowledge_list().get(position).getId() ,"0");
                }
            });
        }
    }
}
