/*
 * Shows InformBean.DataBean records as rows from inform_item, filling the add time, title and
 * content, and showing or hiding a status view. On every bind, a click handler on the row's
 * clickable layout forwards the bound position to the stored listener. The setter takes and stores
 * a SetHeadPortraitAdapter.OnItemClickListener, not the OnItemClickListener nested here, so
 * callers pass that type.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.InformBean;

import java.util.List;

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {
    private Context context;
    private List<InformBean.DataBean> list;
    private SetHeadPortraitAdapter.OnItemClickListener listener;

    public InformAdapter(Context context, List<InformBean.DataBean> list){
        this.context = context;
        this.list = list;

    }

    @Override
    public InformAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.inform_item,null);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(InformAdapter.ViewHolder viewHolder, int position) {
        InformBean.DataBean bean = list.get(position);
        viewHolder.mAddTime.setText(bean.getAdd_time());
        viewHolder.mTitle.setText(bean.getTitle());
        viewHolder.mContent.setText(bean.getContent());
        // Status 1 hides the status view, and any other value shows it. Both branches are needed
        // so that a recycled row that was hidden becomes visible again.
        if(bean.getStatus() == 1){
            viewHolder.mStatus.setVisibility(View.GONE);
        }else {
            viewHolder.mStatus.setVisibility(View.VISIBLE);
        }
        // A new handler is attached on every bind, replacing the one left from the holder's
        // previous row. The handler reads listener from the field when tapped.
        viewHolder.mClik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This holder is an inner, non-static class, so each instance keeps a reference to its
     * InformAdapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle,mAddTime,mStatus,mContent;
        LinearLayout mClik;
        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mAddTime = itemView.findViewById(R.id.add_time);
            mStatus = itemView.findViewById(R.id.status);
            mContent = itemView.findViewById(R.id.content);
            mClik = itemView.findViewById(R.id.clik);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * The stored listener is read at tap time, so it must be set before any row is clicked.
     */
    public void setOnItemClickListener(SetHeadPortraitAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
