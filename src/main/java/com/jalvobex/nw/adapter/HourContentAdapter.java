/*
 * Binds a list of HourBean.DataBean records into rows inflated from hour_item and styles each row
 * by its status value. onCreateViewHolder inflates a row, and ViewHolder caches its child views.
 * onBindViewHolder reads the record at the bound position and picks one of three styles, each
 * setting backgrounds, the bonus name, a start-to-end time string and two label texts. Only status
 * 0 rows get a click handler. That handler forwards the position to the listener set through
 * setOnItemClickListener, so the setter must be called before such a row is tapped.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.HourBean;

import java.util.List;

public class HourContentAdapter extends RecyclerView.Adapter<HourContentAdapter.ViewHolder> {
    private Context context;
    private List<HourBean.DataBean> lists;
    private OnItemClickListener listener;
    public HourContentAdapter(Context context, List<HourBean.DataBean> lists){
        this.context = context;
        this.lists = lists;
    }

    @Override
    public HourContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the root layout parameters from hour_item are not resolved
        // against the RecyclerView.
        View layout = LayoutInflater.from(context).inflate(R.layout.hour_item, null);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(HourContentAdapter.ViewHolder viewHolder, int position) {
        HourBean.DataBean bean = lists.get(position);
        // The status is compared as text through String.valueOf, so a numeric 0 and a string "0"
        // both match this branch.
        if("0".equals(String.valueOf(bean.getStatus()))){
            // Status 0 uses fixed colour fills, while statuses 1 and 2 use mipmap and drawable
            // background resources.
            viewHolder.mRl.setBackgroundColor(0xFFFFF4DC);
            viewHolder.mRl2.setBackgroundColor(0xFFFF9A2E);
            viewHolder.mTv1.setText("立即");
            viewHolder.mTv2.setText("使用");
            viewHolder.mBonusName.setText(bean.getBonus_name());
            viewHolder.mStartTime.setText(bean.getStart_time()+"至"+bean.getEnd_time());
            viewHolder.mCilk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound. listener is read from
                    // the field at tap time.
                    listener.onItemClick(position);
                }
            });
        }else if("1".equals(String.valueOf(bean.getStatus()))){
            viewHolder.mRl.setBackgroundResource(R.mipmap.hours);
            viewHolder.mRl2.setBackgroundResource(R.drawable.hours_bg);
            viewHolder.mBonusName.setText(bean.getBonus_name());
            viewHolder.mStartTime.setText(bean.getStart_time()+"至"+bean.getEnd_time());
            viewHolder.mTv1.setText("已经");
            viewHolder.mTv2.setText("使用");
            // The listener is cleared because a recycled holder may still carry the handler
            // attached when it last showed a status 0 row.
            viewHolder.mCilk.setOnClickListener(null);
        }else if ("2".equals(String.valueOf(bean.getStatus()))){
            viewHolder.mRl.setBackgroundResource(R.mipmap.hours);
            viewHolder.mRl2.setBackgroundResource(R.drawable.hours_bg);
            viewHolder.mBonusName.setText(bean.getBonus_name());
            viewHolder.mStartTime.setText(bean.getStart_time()+"至"+bean.getEnd_time());
            viewHolder.mTv1.setText("已经");
            viewHolder.mTv2.setText("过期");
            viewHolder.mCilk.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Caches the row's child views so that findViewById runs once per inflated row rather than on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mBonusName,mStartTime,mIsVip,mTv1,mTv2;
        RelativeLayout mRl,mRl2;
        LinearLayout mCilk;
        public ViewHolder(View itemView) {
            super(itemView);
            mBonusName = itemView.findViewById(R.id.bonus_name);
            mStartTime = itemView.findViewById(R.id.start_time);
            mIsVip = itemView.findViewById(R.id.is_vip);
            mRl2 = itemView.findViewById(R.id.rl2);
            mTv1 = itemView.findViewById(R.id.tv1);
            mTv2 = itemView.findViewById(R.id.tv2);
            mCilk = itemView.findViewById(R.id.cilk);
            mRl = itemView.findViewById(R.id.rl);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Click handlers read this field when a tap happens, so replacing the listener also affects
     * rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
