/*
 * Shows knowledge categories, and each row holds a nested RecyclerView of its knowledge_list built
 * with KnowLedgeListItemAdapter. The changeLayout flag given at construction picks a vertical list
 * or a grid whose column count follows screen orientation. Tapping a nested item saves its id
 * under "Main_id" and opens CupDetailActivity, but only when UserMessage reports both VIP and
 * student status at the moment of the tap.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.CupDetailActivity;
import com.jalvobex.nw.bean.KnowBean;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.List;

public class CupListAdapter extends BaseQuickAdapter<KnowBean.DataBean, BaseViewHolder> {
    private boolean changeLayout;
    private Context context;
    private boolean vip;
    public CupListAdapter(int layoutResId, Context context, List<KnowBean.DataBean> data, boolean changeLayout) {
        super(layoutResId,data);
        this.changeLayout = changeLayout;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnowBean.DataBean item) {
        // Sets the row height to WRAP_CONTENT on every bind, overriding any height from the layout
        // or from an earlier bind of this recycled view.
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.setText(R.id.tvExamTitle,item.getType_name_one());
        helper.setText(R.id.tvExamContent,item.getType_name());
        if (changeLayout) {
            //展示列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ((RecyclerView)helper.getView(R.id.rvItem)).setLayoutManager(layoutManager);
            // A new layout manager and nested adapter are created on each bind, so the nested list
            // always shows the current item's knowledge_list.
            KnowLedgeListItemAdapter adapter = new KnowLedgeListItemAdapter(R.layout.knowledge_list_item, context, item.getKnowledge_list());
            ((RecyclerView)helper.getView(R.id.rvItem)).setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // VIP status is re-read on every tap, so a change applies without rebinding.
                    // Users who are not VIP, or not students, get no navigation.
                    vip = UserMessage.isVip();
                    if (!vip) {
                        return;
                    }
                    if (!UserMessage.isStudent()){
                        return;
                    }
                    // position is the index inside the nested adapter, so it picks the entry from
                    // this row's knowledge_list.
                    PreferencesUtil.getInstance().saveParam("Main_id",item.getKnowledge_list().get(position).getId());
                    // In list mode the knowledge item id is passed as both the second and fourth
                    // argument. Grid mode passes the parent category's id as the fourth instead.
                    CupDetailActivity.StartAction(context, item.getKnowledge_list().get(position).getId(), "2", item.getKnowledge_list().get(position).getId());
                }
            });
        }else {
            int orientation = context.getResources().getConfiguration().orientation;
            // Portrait orientation gives 2 columns, and any other orientation gives 3.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(context,orientation==Configuration.ORIENTATION_PORTRAIT?2:3);
            ((RecyclerView)helper.getView(R.id.rvItem)).setLayoutManager(gridLayoutManager);
            KnowLedgeListItemAdapter adapter = new KnowLedgeListItemAdapter(R.layout.knowledge_grid_item, context, item.getKnowledge_list());
            ((RecyclerView)helper.getView(R.id.rvItem)).setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    vip = UserMessage.isVip();
                    if (!vip) {
                        return;
                    }
                    if (!UserMessage.isStudent()){
                        return;
                    }
                    PreferencesUtil.getInstance().saveParam("Main_id",item.getKnowledge_list().get(position).getId());
                    CupDetailActivity.StartAction(context, item.getKnowledge_list().get(position).getId(), "2", item.getId());
                }
            });
        }
    }
}
