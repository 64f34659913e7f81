/*
 * Fills one knowledge entry cell with its name, a difficulty rating out of 5, its type, a rounded
 * image loaded with Glide, two badges and a progress label. The progress text and colour come from
 * getBfb. A value of 0 reads as not studied, any other value below 100 shows the percentage in
 * text_color_view, and 100 or above shows the finished label in blue.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.KnowBean;

import java.util.List;

public class KnowLedgeListItemAdapter extends BaseQuickAdapter<KnowBean.DataBean.KnowledgeListBean, BaseViewHolder> {
    private Context context;

    public KnowLedgeListItemAdapter(int layoutResId, Context context, List<KnowBean.DataBean.KnowledgeListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowBean.DataBean.KnowledgeListBean item) {
        helper.setText(R.id.tvExamTitle, item.getK_name());

        helper.setRating(R.id.rvExamStar, item.getDiff_star(), 5);
        helper.setText(R.id.tvExamTest, item.getK_type());
        // RoundedCorners takes its radius in pixels, so the visible rounding depends on the size
        // at which the image is drawn.
        Glide.with(context).load(item.getK_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into((ImageView) helper.getView(R.id.ivImg));

        // setGone takes a visible flag: is_new "0" hides tvNew, and any other value shows it.
        if (item.getIs_new().equals("0")) {
            helper.setGone(R.id.tvNew, false);
        } else {
            helper.setGone(R.id.tvNew, true);
        }
        // tvCw is shown only when is_finish equals "2". All other values hide it, which also
        // resets recycled cells.
        if (item.getIs_finish().equals("2")) {
            helper.setGone(R.id.tvCw, true);
        } else {
            helper.setGone(R.id.tvCw, false);
        }

        // Worked example: bfb 45 fails the first test and passes the second, so the label shows
        // the study text followed by 45% in text_color_view.
        if (item.getBfb() == 0) {
            helper.setText(R.id.tvExamTotalScore, "未学习");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.text_color_view));
        } else if (item.getBfb() < 100) {
            helper.setText(R.id.tvExamTotalScore, "学习" + item.getBfb() + "%");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.text_color_view));

        } else {
            helper.setText(R.id.tvExamTotalScore, "已学完" + item.getBfb() + "%");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.blue));

        }
    }


}
