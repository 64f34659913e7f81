/*
 * Displays record entries in three row layouts chosen by each DataBean's type. getItemViewType
 * maps type 1 and 2 to view types 1 and 2 and every other value to 3. onCreateViewHolder inflates
 * the matching layout and holder class, and onBindViewHolder fills that holder's text views from
 * the bean at the same position. The constructor's list is read directly on every call, so changes
 * to it appear only after the caller notifies the adapter.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ClassRecordBean;

import java.util.List;

public class ClassRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassRecordBean.DataBean>list;

    public ClassRecordAdapter(Context context,List<ClassRecordBean.DataBean>list){
        this.context = context;
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // These view type numbers are the ones getItemViewType returns. Each branch pairs a layout
        // with the holder class that knows its view ids.
        if (viewType==1){
            // Inflating with a null root means the root's layout_ parameters from XML are not
            // applied, and the RecyclerView's layout manager supplies defaults.
            view = LayoutInflater.from(context).inflate(R.layout.class_record_item,null);
            return new View1Holder(view);
        }else if (viewType==2){
            view = LayoutInflater.from(context).inflate(R.layout.class_record2_item,null);
            return new View2Holder(view);
        }else if (viewType==3){
            view = LayoutInflater.from(context).inflate(R.layout.class_record3_item,null);
            return new View3Holder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the bean rather than read from the holder. The
        // instanceof checks leave a holder of another class untouched instead of casting it.
        int itemViewType = getItemViewType(position);
        ClassRecordBean.DataBean dataBean = list.get(position);
        if (itemViewType==1){
            if (holder instanceof  View1Holder){
                View1Holder view1Holder = (View1Holder) holder;
                // For type 1 rows, the add time goes into the title view and the day count gets
                // the suffix 天. The end time is shown in the vip_start_end view.
                view1Holder.mTitle.setText(dataBean.getAdd_time());
                view1Holder.mVipName.setText(dataBean.getVip_name());
                view1Holder.mVipDay.setText(dataBean.getVip_day()+"天");
                view1Holder.mDescribe.setText(dataBean.getDescribe());
                view1Holder.mStartEnd.setText(dataBean.getEnd_time());
            }

        }else if (itemViewType==2){
            if (holder instanceof  View2Holder){
                View2Holder view2Holder = (View2Holder) holder;
                // Type 2 rows fill only title, name and description; they have no day count or end
                // time.
                view2Holder.mTitle.setText(dataBean.getAdd_time());
                view2Holder.mVipName.setText(dataBean.getVip_name());
                view2Holder.mDescribe.setText(dataBean.getDescribe());
            }

        }else {
            // Every type other than 1 or 2 lands here, matching the default branch in
            // getItemViewType.
            if (holder instanceof View3Holder){
                View3Holder view3Holder = (View3Holder) holder;
                view3Holder.mTitle.setText(dataBean.getAdd_time());
                view3Holder.mVipName.setText(dataBean.getVip_name());
                view3Holder.mEndTime.setText(dataBean.getEnd_time());
                view3Holder.mDescribe.setText(dataBean.getDescribe());
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Any type value except 1 and 2 maps to 3; for example, 0 and 5 both give 3.
        int type = list.get(position).getType();
        if (type==1){
            return 1;
        }else if (type==2){
            return 2;
        }else {
            return 3;
        }
    }

    /**
     * Looks up the views of class_record_item once, so binding does not repeat findViewById calls.
     */
    public class View1Holder extends RecyclerView.ViewHolder{
        TextView mTitle;
        TextView mVipName;
        TextView mVipDay;
        TextView mDescribe;
        ImageView mIvRecord;
        TextView mStartEnd;
        public View1Holder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mVipName = (TextView) itemView.findViewById(R.id.vip_name);
            mVipDay = (TextView) itemView.findViewById(R.id.vip_day);
            mDescribe = (TextView) itemView.findViewById(R.id.describe);
            mIvRecord = (ImageView) itemView.findViewById(R.id.iv_record);
            mStartEnd = (TextView) itemView.findViewById(R.id.vip_start_end);
        }
    }
    /**
     * Holder for class_record2_item, which has no day count or end time views.
     */
    public class View2Holder extends RecyclerView.ViewHolder{
        TextView mTitle;
        TextView mVipName;
        TextView mDescribe;
        ImageView mIvRecord;
        public View2Holder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mVipName = (TextView) itemView.findViewById(R.id.vip_name);
            mDescribe = (TextView) itemView.findViewById(R.id.describe);
            mIvRecord = (ImageView) itemView.findViewById(R.id.iv_record);
        }
    }
    /**
     * Holder for class_record3_item. Its end time view is end_time rather than vip_start_end as in
     * the type 1 layout.
     */
    public class View3Holder extends RecyclerView.ViewHolder{
        TextView mTitle;
        TextView mVipName;
        TextView mEndTime;
        TextView mDescribe;
        ImageView mIvRecord;
        public View3Holder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mVipName = (TextView) itemView.findViewById(R.id.vip_name);
            mEndTime = (TextView) itemView.findViewById(R.id.end_time);
            mDescribe = (TextView) itemView.findViewById(R.id.describe);
            mIvRecord = (ImageView) itemView.findViewById(R.id.iv_record);
        }
    }
}
