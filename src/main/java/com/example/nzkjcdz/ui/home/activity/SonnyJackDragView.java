/*
 * Places a view over the activity's content and lets the user drag it, while a tap still counts as
 * a click. Builder collects the settings. build runs the constructor, which adds the view to
 * android.R.id.content at the given size and margins and makes this object its touch listener.
 * onTouch tracks raw screen coordinates: movement under the system touch slop is ignored, and
 * larger movement shifts the view's margins through moveBy. On release it either calls
 * performClick or, when enabled, snaps the view to the closer side.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮球: 把一个View加到页面内容之上, 可拖动; 轻点仍是该View的点击
 */
public class SonnyJackDragView implements View.OnTouchListener {

    private final View view;
    private final boolean needNearEdge;
    private final int touchSlop;
    /**
     * downX/downY hold where the press began, for the slop test; lastX/lastY hold the previous
     * point, for the per-move delta.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    private SonnyJackDragView(Builder builder) {
        view = builder.view;
        needNearEdge = builder.needNearEdge;
        touchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(builder.size, builder.size);
        // Top-left gravity makes leftMargin and topMargin absolute offsets, which moveBy and
        // nearEdge rely on.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = builder.defaultLeft;
        lp.topMargin = builder.defaultTop;
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        // The view must not already have a parent, or addView throws.
        content.addView(view, lp);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, a move of (3, 4) has distance 5 and is ignored.
                // Once dragging is set, the slop is not checked again in this gesture.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < touchSlop) {
                    break;
                }
                dragging = true;
                // The delta is taken from lastX, not downX, so the first drag step also includes
                // the distance covered inside the slop.
                moveBy(v, (int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    v.performClick();
                } else if (needNearEdge) {
                    nearEdge(v);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view's own click listener fires only through
        // performClick on a tap.
        return true;
    }

    private void moveBy(View v, int dx, int dy) {
        View parent = (View) v.getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        // Keeps the view inside the parent: with a parent 1080 wide and a view 120 wide,
        // leftMargin stays within 0..960. If the view is wider than the parent, the bound is
        // negative and max pins it at 0.
        lp.leftMargin = Math.max(0, Math.min(lp.leftMargin + dx, parent.getWidth() - v.getWidth()));
        lp.topMargin = Math.max(0, Math.min(lp.topMargin + dy, parent.getHeight() - v.getHeight()));
        v.setLayoutParams(lp);
    }

    /** 吸附到最近的左右边缘 */
    private void nearEdge(View v) {
        View parent = (View) v.getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        // Compares the view's centre with the parent's: leftMargin 400 and width 120 give a centre
        // of 460, which is below 540, so it snaps to 0.
        boolean left = lp.leftMargin + v.getWidth() / 2 < parent.getWidth() / 2;
        // Only the horizontal position changes; topMargin is left where the drag ended.
        lp.leftMargin = left ? 0 : parent.getWidth() - v.getWidth();
        v.setLayoutParams(lp);
    }

    public static class Builder {
        private Activity activity;
        private int defaultLeft;
        private int defaultTop;
        private boolean needNearEdge;
        /**
         * WRAP_CONTENT unless setSize is called.
         */
        private int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        private View view;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        public Builder setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        /** 宽高(px) */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * activity and view must be set first, because the constructor dereferences both.
         */
        public SonnyJackDragView build() {
            return new SonnyJackDragView(this);
        }
    }
}
