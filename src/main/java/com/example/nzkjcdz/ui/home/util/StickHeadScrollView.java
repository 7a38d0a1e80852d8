/*
 * Keeps a header pinned at the top while an inner RecyclerView scrolls. resetHeight stores the
 * header and, on each layout pass, sizes the list to this view's height minus the header's height.
 * For upward drags (dy > 0), onNestedPreScroll scrolls this view itself until the header's offset
 * is reached, then hands the rest on. Before resetHeight is called, header is null and everything
 * goes to ScrollView.
 */
package com.example.nzkjcdz.ui.home.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * 吸顶ScrollView: 列表高度 = 本控件高度 - 吸顶头高度; 上滑时先把头部滑到顶, 再滑列表
 */
public class StickHeadScrollView extends ScrollView {

    private View header;

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** header 滑到顶部后停住, list 占满其余高度 */
    public void resetHeight(final View header, final RecyclerView list) {
        this.header = header;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getHeight() - header.getHeight();
                ViewGroup.LayoutParams lp = list.getLayoutParams();
                if (height > 0 && lp.height != height) {
                    lp.height = height;
                    list.setLayoutParams(lp);
                }
            }
        });
    }

    /** 上滑时先滚动本控件, 直到 header 到达顶部 */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int top = header == null ? 0 : headerTop();
        if (dy > 0 && getScrollY() < top) {
            // Takes at most the distance that remains, e.g. dy 50 with 30 px left scrolls 30 and
            // reports 30 consumed, so the list gets the other 20.
            int scroll = Math.min(dy, top - getScrollY());
            scrollBy(0, scroll);
            consumed[1] = scroll;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    /** header 在内容中的纵向位置 */
    private int headerTop() {
        int top = 0;
        // Adds up getTop through the parent chain until it reaches this view, which gives the
        // header's offset inside the scrolled content.
        for (View v = header; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        return top;
    }
}
