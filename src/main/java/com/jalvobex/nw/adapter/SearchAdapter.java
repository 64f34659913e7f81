/*
 * Shows search results as rows in the given layout, built from the supplied list of SearchBean
 * entries. For each entry, convert sets the title and type name, a star rating out of 5, and the
 * image loaded with Glide into a NiceImageView. It also sets a new badge and a progress label.
 * Unlike the home list, the new and finish flags here are compared as strings.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.SearchBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    private Context context;


    public SearchAdapter(int layoutResId, Context context, List<SearchBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, SearchBean.DataBean item) {
        helper.setText(R.id.tvExamTitle, item.getK_name());
        // The 5 passed here is the maximum of the rating bar, so diff_star is read on a 0 to 5
        // scale.
        helper.setRating(R.id.rvExamStar, item.getDiff_star(), 5);
        helper.setText(R.id.tvExamTest, item.getType_name());
        Glide.with(context).load(item.getK_img()).into((NiceImageView) helper.getView(R.id.ivImg));
        // Only the string "0" hides the new badge; any other value shows it.
        if (item.getIs_new().equals("0")) {
            helper.setVisible(R.id.tvNew, false);
        } else {
            helper.setVisible(R.id.tvNew, true);
        }
        // A finish value of "0" shows the unfinished label. "1" shows the percentage from
        // finish_plan, so 80 gives "学习80%". Any other value leaves the text unchanged.
        if (item.getIs_finish().equals("0")) {
            helper.setText(R.id.tvExamTotalScore, "未完成");
        } else if (item.getIs_finish().equals("1")) {
            helper.setText(R.id.tvExamTotalScore, "学习" + item.getFinish_plan() + "%");
        }
    }


}
