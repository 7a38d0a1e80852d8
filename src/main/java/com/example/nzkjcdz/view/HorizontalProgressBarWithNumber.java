/*
 * Horizontal ProgressBar that prints progress as a percentage of max in its centre; setProgress
 * called off the main thread is posted there, where the value is stored and the view redrawn.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条, 中间显示百分比; setProgress 可在任意线程调用
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute makes the bar
        // horizontal without a style in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setProgress(final int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setProgress(progress);
            invalidate();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable calls setProgress again, now on the main looper, so it
                    // takes the first branch.
                    setProgress(progress);
                }
            });
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates: 2 of 3 shows "66%".
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
