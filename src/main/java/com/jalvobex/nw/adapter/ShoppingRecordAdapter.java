/*
 * Lists purchase records, one row per entry, showing the purchase time, payment type, package
 * name, validity period and price. Rows are bound directly from the list passed to the
 * constructor, so the caller must notify the adapter after changing that list.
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
import com.jalvobex.nw.bean.ShoppingRecordBean;

import java.util.List;

public class ShoppingRecordAdapter extends RecyclerView.Adapter<ShoppingRecordAdapter.ViewHolder> {
    private Context context;
    private List<ShoppingRecordBean.DataBean> list;

    public ShoppingRecordAdapter(Context context, List<ShoppingRecordBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ShoppingRecordBean.DataBean dataBean = list.get(position);

        // Concatenating with an empty string hands setText a string whatever type getAdd_time
        // returns. An int passed on its own would be taken as a resource id.
        holder.mTitle.setText(dataBean.getAdd_time()+"");
        holder.mPayType.setText(dataBean.getPay_type());
        holder.mPackageName.setText(dataBean.getPackage_name());
        holder.mStartEnd.setText(dataBean.getTime_quantum());
        // The price follows a yuan sign and a space, so a price of 30 reads "￥ 30".
        holder.mPrice.setText("￥ "+dataBean.getPrice());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mClik;
        TextView mTitle,mPayType,mChannel,mPackageName,mPrice,mStartEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mPayType = (TextView) itemView.findViewById(R.id.pay_type);
            mChannel = (TextView) itemView.findViewById(R.id.channel);
            mPackageName = (TextView) itemView.findViewById(R.id.package_name);
            mPrice = (TextView) itemView.findViewById(R.id.price);
            mStartEnd = (TextView) itemView.findViewById(R.id.start_end);
            mClik = (LinearLayout) itemView.findViewById(R.id.clik);
        }
    }


}
