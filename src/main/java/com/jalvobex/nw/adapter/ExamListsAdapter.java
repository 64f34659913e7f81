/*
 * Binds exam-result rows (title, time used, score and start time) through a plain RecyclerView
 * adapter. It keeps its own map from row position to checkbox state for delete mode. setData swaps
 * the list, rebuilds the map with every entry false, and redraws. Binding sets each checkbox from
 * the map and records changes under the bound position. A tap on a row goes to the registered
 * OnItemClickListener, which must be set before any row is tapped.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.bean.ExamListBean;

import java.util.HashMap;
import java.util.List;

public class ExamListsAdapter extends RecyclerView.Adapter<ExamListsAdapter.ViewHolder> {

    private Context context;
    private List<ExamListBean.DataBean> list;
    /**
     * Created lazily by getIsSelected. It holds one false entry per row after initSelection.
     */
    private HashMap<Integer, Boolean> isSelected;
    private OnItemClickListener listener;

    public ExamListsAdapter(Context context,List<ExamListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // initSelection runs here, so getIsSelected creates the map before the first bind reads
        // it.
        initSelection();
    }

    public void setData(List<ExamListBean.DataBean> list) {
        this.list = list;
        // A fresh map is created, so a map returned earlier by getIsSelected no longer tracks this
        // adapter.
        isSelected = new HashMap<Integer, Boolean>();
        isSelected.clear();
        initSelection();
        notifyDataSetChanged();
    }
    public void initSelection() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

    }
    public HashMap<Integer, Boolean> getIsSelected() {
        if (isSelected == null) {
            isSelected = new HashMap<Integer, Boolean>();
        }
        return isSelected;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout parameters on the row root in the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.exam_lists_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The list must be non-null here and in getItemCount.
        final ExamListBean.DataBean bean = list.get(position);
        holder.mExTitle.setText(bean.getEx_title());
        holder.mYstime.setText("用时"+bean.getYstime());
        holder.mRate.setText("得分"+bean.getRate());
        holder.mKstime.setText(bean.getKstime());

        if (position < isSelected.size() && isSelected.size() > 0) {
            // The listener is detached before setChecked. Otherwise a recycled holder's old
            // listener would store this row's state under the previous row's position.
            holder.cb.setOnCheckedChangeListener(null);
            holder.cb.setChecked(isSelected.get(position));
            holder.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The position is captured at bind time, so the change is stored under that key.
                getIsSelected().put(position, isChecked);
            });
        }

        holder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This throws if no listener was registered before the tap.
                listener.onItemClick(position);
            }
        });
        holder.cb.setVisibility(UserMessage.mIsDeleteMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // This is read on every layout pass, so a null list throws here.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox cb;
        TextView mExTitle;
        TextView mYstime;
        TextView mRate;
        TextView mKstime;
        RelativeLayout mRl;

        public ViewHolder(View itemView) {
            super(itemView);
            mExTitle = (TextView)itemView.findViewById(R.id.ex_title);
            cb = (CheckBox)itemView.findViewById(R.id.cb);
            mRl = (RelativeLayout)itemView.findViewById(R.id.rl);
            mYstime = (TextView)itemView.findViewById(R.id.ystime);
            mRate = (TextView)itemView.findViewById(R.id.rate);
            mKstime = (TextView)itemView.findViewById(R.id.kstime);
        }
    }
}
