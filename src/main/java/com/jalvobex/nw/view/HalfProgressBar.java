/*
 * Draws a score gauge as the top half of a circle: a grey background arc, an orange arc that
 * sweeps left to right in proportion to progress over max, and the raw progress number centred
 * inside. Each setter stores its value and invalidates the view, and onDraw derives all geometry
 * from the view's current size.
 */
package com.jalvobex.nw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆形得分仪表：灰色底弧 + 按 progress/max 绘制的进度弧，中间显示分数
 */
public class HalfProgressBar extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public HalfProgressBar(Context context) {
        this(context, null);
    }

    public HalfProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the width. The radius must fit within half the width and
        // within the full height, less half a stroke so the arc edge is not clipped; a 240 by 150
        // view gives stroke 20 and r = min(120, 150) - 10 = 110.
        float stroke = getWidth() / 12f;
        float r = Math.min(getWidth() / 2f, getHeight()) - stroke / 2;
        if (r <= 0) return;
        float cx = getWidth() / 2f;
        float cy = stroke / 2 + r;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        // The ratio is clamped to 0..1 and is 0 when max is not positive, so progress 150 of 100
        // draws a full arc.
        float ratio = maxProgress > 0 ? Math.max(0, Math.min(1f, progress / (float) maxProgress)) : 0;
        arcPaint.setColor(Color.parseColor("#FFA53B"));
        canvas.drawArc(oval, 180, 180 * ratio, false, arcPaint);
        textPaint.setTextSize(r / 2.5f);
        canvas.drawText(String.valueOf(progress), cx, cy - stroke, textPaint);
    }
}
