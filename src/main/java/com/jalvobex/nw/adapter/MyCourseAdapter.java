/*
 * Binds course rows with a title, a star rating out of five, a type, a rounded cover image, new
 * and progress markers, and a checkbox that shows only while MyCourseActivity reports delete mode.
 * Check states live in a static map keyed by position, so every instance shares it and each
 * constructor replaces it. remove and addData keep that map in step with the data.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.MyCourseActivity;
import com.jalvobex.nw.bean.CourseBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<CourseBean.DataBean, BaseViewHolder> {
    private List<CourseBean.DataBean> list;
    private static HashMap<Integer, Boolean> isSelected;
    private Context context;

    public MyCourseAdapter(int layoutResId, Context context, List<CourseBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
        isSelected = new HashMap<Integer, Boolean>();
        initSelection();
    }

    /**
     * After the base removal the data is one item shorter, so each flag from position onward takes
     * its right neighbour's value and the last key is dropped. With five rows and position 2, keys
     * 2 and 3 get the old values of 3 and 4, then key 4 is removed.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
        for (int i = position; i < getData().size(); i++) {
            getIsSelected().put(i, getIsSelected().get(i + 1));
        }
        getIsSelected().remove(getData().size());
    }

    @Override
    public void addData(@NonNull Collection<? extends CourseBean.DataBean> newData) {
        super.addData(newData);
        isSelected.clear();
        initSelection();
    }

    public void initSelection() {
        if (null == list) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getIsSelected().put(i, false);
        }
    }


    public HashMap<Integer, Boolean> getIsSelected() {
        if (null == isSelected) {
            isSelected = new HashMap();
        }
        return isSelected;
    }


    @Override
    protected void convert(final BaseViewHolder helper, CourseBean.DataBean item) {
        helper.setText(R.id.tvExamTitle, item.getK_name());
        helper.setRating(R.id.rvExamStar, item.getDiff_star(), 5);
        helper.setText(R.id.tvExamTest, item.getType_name());
        Glide.with(context).load(item.getK_img()).apply(new RequestOptions().bitmapTransform(new RoundedCorners(20))).into((ImageView) helper.getView(R.id.ivImg));
        if (item.getIs_new().equals("0")) {
            helper.setVisible(R.id.tvNew, false);
        } else {
            helper.setVisible(R.id.tvNew, true);
        }

        if (item.getIs_finish().equals("2")) {
            helper.setGone(R.id.tvCw, true);
        } else {
            helper.setGone(R.id.tvCw, false);
        }

        // finish_plan is a percentage held as a string: "0" means not studied, below 100 shows
        // 学习N%, and 100 or more shows 已学完N% in blue. For example, "45" gives 学习45%. A non-numeric
        // value other than "0" makes parseInt throw.
        if (item.getFinish_plan().equals("0")) {
            helper.setText(R.id.tvExamTotalScore, "未学习");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.text_color_view));
        } else if (Integer.parseInt(item.getFinish_plan()) < 100) {
            helper.setText(R.id.tvExamTotalScore, "学习" + item.getFinish_plan() + "%");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.text_color_view));
        } else {
            helper.setText(R.id.tvExamTotalScore, "已学完" + item.getFinish_plan() + "%");
            helper.setTextColor(R.id.tvExamTotalScore, context.getResources().getColor(R.color.blue));
        }

        helper.getView(R.id.cb).setVisibility(MyCourseActivity.isDeleteMode() ? View.VISIBLE : View.GONE);
        ((CheckBox) helper.getView(R.id.cb)).setChecked(isSelected.get(helper.getAdapterPosition()));
        ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the box changes, so the flag lands on the row's current
            // position rather than the position it had at bind time.
            getIsSelected().put(helper.getAdapterPosition(), isChecked);
        });

    }
}
