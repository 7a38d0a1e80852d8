/*
 * Draws a grey track ring with a coloured arc that starts at the top and sweeps clockwise by
 * progress over maxProgress, with tagText centred inside. Each setter stores its value and calls
 * invalidate, so the next onDraw uses it.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度: 外环按进度着色, 中间显示标签文字
 */
public class CustomCircleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String tagText = "";
    private int outsideColor = Color.parseColor("#30B458");
    private int insideColor = Color.parseColor("#E0E0E0");
    private int progress;
    private int maxProgress = 100;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // scaledDensity makes the 14 text size follow the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    public void setTagTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** 续航满值 (进度的最大值) */
    public void setXuhangTextSize(int max) {
        this.maxProgress = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOutsideColor(int color) {
        this.outsideColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so the oval is inset by half the stroke to keep the
        // ring inside the view. Example: 200x100 view, 18 px stroke: size 100, left 59, top 9,
        // oval 59..141 by 9..91.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(insideColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(outsideColor);
        // Progress above the maximum is capped at a full circle, and a maximum of 0 or less draws
        // no arc instead of dividing by zero. Example: 25 of 100 sweeps 90 degrees, from the top
        // to the right.
        float sweep = maxProgress > 0 ? 360f * Math.min(progress, maxProgress) / maxProgress : 0;
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // Subtracting half of ascent plus descent centres the glyphs vertically rather than
        // putting the baseline at the middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(tagText == null ? "" : tagText, getWidth() / 2f, y, textPaint);
    }
}
