// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child from XML, with the default header above it and the default footer
 * below it (both out of sight). Dragging down when the content under the finger cannot scroll up
 * pulls the header in; letting go past the header's height calls onRefresh and keeps the header
 * shown until finishRefresh. Dragging up at the bottom does the same with the footer and
 * onLoadMore. A gesture only starts when it is enabled and its listener is set.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private final int mTouchSlop;
    private final int mDefaultThreshold;
    private float mDownX;
    private float mDownY;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise. */
    private int mDragging;
    private int mState = STATE_IDLE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is taken as content, and the header and footer come only from the
        // static creators; the library also accepts a header or footer declared as a child in XML.
        mContent = getChildCount() > 0 ? getChildAt(0) : null;
        // With no creator set, this stub adds no header or footer, while the library falls back to
        // built-in ones.
        if (sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mRefreshFooter.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    private int headerThreshold() {
        int h = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultThreshold;
    }

    private int footerThreshold() {
        int h = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultThreshold;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    startDrag(ev);
                }
                break;
            default:
                break;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    startDrag(ev);
                } else {
                    dragTo(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    release();
                }
                mDragging = 0;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mState != STATE_IDLE) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !contentCanScroll(-1)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !contentCanScroll(1)) {
            mDragging = -1;
        }
        if (mDragging != 0) {
            mDownY = ev.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private boolean contentCanScroll(int direction) {
        return mContent != null && canScroll(mContent, direction,
                mDownX + getScrollX() - mContent.getLeft(), mDownY + getScrollY() - mContent.getTop());
    }

    /** Whether the view, or the child of it under the point (x, y) in its own coordinates, can scroll that way. */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    private void dragTo(float dy) {
        if (mDragging == 1) {
            int max = (int) (headerThreshold() * 2.5f);
            // The header follows the finger at half speed and stops hard at 2.5 header heights;
            // the library damps the pull so the offset nears that limit gradually.
            int offset = Math.max(0, Math.min(max, (int) (dy / 2)));
            scrollTo(0, -offset);
            notifyHeaderMoving(true, offset);
        } else {
            int max = (int) (footerThreshold() * 2.5f);
            int offset = Math.max(0, Math.min(max, (int) (-dy / 2)));
            // Footer pulls are never reported to the OnMultiPurposeListener in this stub, while
            // the library also reports footer moves and state changes to it.
            scrollTo(0, offset);
        }
    }

    private void release() {
        int offset = Math.abs(getScrollY());
        if (mDragging == 1 && offset >= headerThreshold()) {
            mState = STATE_REFRESHING;
            int shown = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
            // The header jumps straight to its height here; the library animates it and tells the
            // header and footer of each state change, which this stub never does.
            scrollTo(0, -shown);
            notifyHeaderMoving(false, shown);
            mRefreshListener.onRefresh(this);
        } else if (mDragging == -1 && offset >= footerThreshold()) {
            mState = STATE_LOADING;
            int shown = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
            scrollTo(0, shown);
            mLoadMoreListener.onLoadMore(this);
        } else {
            scrollTo(0, 0);
            if (mDragging == 1) {
                notifyHeaderMoving(false, 0);
            }
        }
    }

    private void notifyHeaderMoving(boolean isDragging, int offset) {
        if (mMultiPurposeListener != null) {
            int headerHeight = headerThreshold();
            mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, offset * 1f / headerHeight, offset,
                    headerHeight, (int) (headerHeight * 2.5f));
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            // The header snaps back at once with no finish step; the library lets the header show
            // its finish state and then animates back.
            scrollTo(0, 0);
            notifyHeaderMoving(false, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub; the library hands it to the header's finish
        // step, so a failed refresh can be shown.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored in this stub; the library hands it to the footer's finish
        // step.
        return finishLoadMore();
    }
}
