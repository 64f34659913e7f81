// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh:SmartRefreshLayout, not served): pull down to refresh, pull up to load more
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int threshold;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore;
    private boolean refreshing, loading, dragging, pullDown;
    private float downY, offset;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    /**
     * Here onRefresh runs synchronously inside this call with no header animation, whereas
     * SmartRefreshLayout first animates its header open.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(dy)) {
                    offset = pullDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDrag(float dy) {
        if (refreshing || loading) return false;
        if (dy > touchSlop && enableRefresh && !canScroll(this, -1)) {
            dragging = pullDown = true;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(this, 1)) {
            dragging = true;
            pullDown = false;
        }
        return dragging;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /**
     * Unlike SmartRefreshLayout, which shows a header or footer and holds it open until
     * finishRefresh or finishLoadMore, this stub has neither. It slides the content straight back,
     * so finishing only clears the busy flag.
     */
    private void release(boolean fire) {
        dragging = false;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).animate().translationY(0).setDuration(200).start();
        if (fire && Math.abs(offset) >= threshold) {
            if (pullDown) {
                refreshing = true;
                if (refreshListener != null) refreshListener.onRefresh(this);
            } else {
                loading = true;
                if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
            }
        }
        offset = 0;
    }
}
