// Stand-in for LabelsView (com.github.donkingliang:LabelsView, not served): flow layout of TextView labels with single/multi selection by position
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType {NONE, SINGLE, MULTI}

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * In this stub one margin serves for both the gap between labels and the gap between lines,
     * whereas the library sets word and line margins separately.
     */
    private final int margin;
    private final List<Object> labels = new ArrayList<>();
    private SelectType selectType = SelectType.SINGLE;
    private boolean indicator;
    private OnLabelClickListener labelClickListener;

    /**
     * This stub reads only selectType; label text colour, size, background, padding and margins
     * are fixed in code, unlike the library, which takes them from XML attributes.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = dp(10);
        // app:selectType="NONE|SINGLE|MULTI" (an enum attr the app declares); SINGLE when absent
        int attr = getResources().getIdentifier("selectType", "attr", context.getPackageName());
        if (attr != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            selectType = SelectType.values()[a.getInt(0, 1)];
            a.recycle();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        this.labels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this::onLabelClick);
            addView(label);
            setLabelSelect(label, false);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) labels;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setSelectType(SelectType selectType) {
        if (this.selectType != selectType) {
            this.selectType = selectType;
            clearAllSelect();
        }
    }

    public void setSelects(List<Integer> positions) {
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) array[i] = positions.get(i);
        setSelects(array);
    }

    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) return;
        clearAllSelect();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                setLabelSelect((TextView) getChildAt(position), true);
                if (selectType == SelectType.SINGLE) break;
            }
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) setLabelSelect((TextView) getChildAt(i), false);
    }

    public List<Integer> getSelectLabels() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) positions.add(i);
        }
        return positions;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (int position : getSelectLabels()) datas.add((T) labels.get(position));
        return datas;
    }

    private void setLabelSelect(TextView label, boolean select) {
        label.setSelected(select);
        label.setTextColor(select ? Color.WHITE : 0xFF333333);
        label.setBackgroundColor(select ? 0xFF3F9EFF : 0xFFF0F0F0);
    }

    private void onLabelClick(View v) {
        TextView label = (TextView) v;
        if (!indicator && selectType != SelectType.NONE) {
            if (label.isSelected()) {
                setLabelSelect(label, false);
            } else {
                if (selectType == SelectType.SINGLE) clearAllSelect();
                setLabelSelect(label, true);
            }
        }
        int position = indexOfChild(label);
        if (labelClickListener != null) labelClickListener.onLabelClick(label, labels.get(position), position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + margin;
                x = 0;
                lineHeight = 0;
            }
            width = Math.max(width, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + margin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxX) {
                y += lineHeight + margin;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + margin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
