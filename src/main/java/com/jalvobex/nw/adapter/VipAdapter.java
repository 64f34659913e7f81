/*
 * Lists membership packages, showing each one's name, length in days, description and price.
 * Tapping a row opens PayNowActivity, passing the package price and id as Intent extras under the
 * keys money and packageid.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.PayNowActivity;
import com.jalvobex.nw.bean.VipBean;

import java.util.List;

//会员套餐列表, 点击进入支付
public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipHolder> {
    private final Context context;
    /**
     * Held by reference, and the item count follows this list, so changes to it need a notify call
     * before they show.
     */
    private final List<VipBean.DataBean.PackageBean> data;

    public VipAdapter(Context context, List<VipBean.DataBean.PackageBean> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public VipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipHolder(LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(VipHolder holder, int position) {
        VipBean.DataBean.PackageBean bean = data.get(position);
        holder.tvName.setText(bean.getPackage_name());
        // Days get a suffix, so 30 becomes "30天", and the price gets a leading ¥.
        holder.tvDays.setText(bean.getDays() + "天");
        holder.tvDescribe.setText(bean.getDescribe());
        holder.tvPrice.setText("¥" + bean.getPrice());
        // The bean is captured on each bind, so a recycled row always opens payment for the
        // package last bound to it.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PayNowActivity.class);
            // The extras keep whatever types the getters return, so the receiving side must read
            // them with matching types.
            intent.putExtra("money", bean.getPrice());
            intent.putExtra("packageid", bean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class VipHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDays, tvDescribe, tvPrice;

        VipHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvDays = view.findViewById(R.id.tvDays);
            tvDescribe = view.findViewById(R.id.tvDescribe);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }
}
