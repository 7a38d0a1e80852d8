// Stand-in for the EasyGuide library: only the members this app calls.
package com.github.easyguide.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.easyguide.client.ILayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed layer with holes over its highlight targets and explanation views placed beside them.
 * The hole is drawn by the OnHighLightDrawListener (with a clearing paint) or as the target's
 * rectangle. A tap on the layer goes to the OnLayerClickListener (with this layer's index in the
 * guide), or goes to the next layer when there is none.
 */
public class CommonGuideLayer extends AbsGuideLayer {
    private final List<View> mTargets = new ArrayList<>();
    private final List<Extra> mExtras = new ArrayList<>();
    private OnLayerClickListener mOnLayerClickListener;
    private OnHighLightDrawListener mOnHighLightDrawListener;

    public interface OnLayerClickListener {
        void onClick(int index, @NonNull ILayerController controller);
    }

    public interface OnHighLightDrawListener {
        /** index: the target's place among this layer's highlight targets; rect: the target in the layer. */
        void onDraw(int index, @NonNull Rect rect, @NonNull Canvas canvas, @NonNull Paint paint);
    }

    private static class Extra {
        View target;
        View view;
        int offsetX;
        int offsetY;
        Location[] locations;
    }

    public CommonGuideLayer(Context context) {
    }

    public CommonGuideLayer addHighlightTarget(View target) {
        mTargets.add(target);
        return this;
    }

    /** Places the view beside the target added last, moved by the offsets. */
    public CommonGuideLayer withExtraView(View view, int offsetX, int offsetY, Location... locations) {
        Extra extra = new Extra();
        extra.target = mTargets.get(mTargets.size() - 1);
        extra.view = view;
        extra.offsetX = offsetX;
        extra.offsetY = offsetY;
        extra.locations = locations;
        mExtras.add(extra);
        return this;
    }

    public void setOnLayerClickListener(OnLayerClickListener listener) {
        mOnLayerClickListener = listener;
    }

    public void setOnHighLightDrawListener(OnHighLightDrawListener listener) {
        mOnHighLightDrawListener = listener;
    }

    @Override
    public View onCreateView(Activity activity, final int index, final ILayerController controller) {
        GuideView view = new GuideView(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLayerClickListener != null) {
                    mOnLayerClickListener.onClick(index, controller);
                } else {
                    controller.goNext();
                }
            }
        });
        return view;
    }

    private class GuideView extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (Extra extra : mExtras) {
                if (extra.view.getParent() != null) {
                    ((ViewGroup) extra.view.getParent()).removeView(extra.view);
                }
                addView(extra.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        private Rect rectOf(View target) {
            int[] t = new int[2];
            int[] me = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(me);
            int left = t[0] - me[0];
            int top = t[1] - me[1];
            return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            for (Extra extra : mExtras) {
                Rect rect = rectOf(extra.target);
                int w = extra.view.getMeasuredWidth();
                int h = extra.view.getMeasuredHeight();
                int left = rect.left;
                int top = rect.top;
                for (Location location : extra.locations) {
                    if (location == Location.TO_BOTTOM) {
                        top = rect.bottom;
                    } else if (location == Location.TO_TOP) {
                        top = rect.top - h;
                    } else if (location == Location.ALIGN_RIGHT) {
                        left = rect.right - w;
                    }
                }
                left += extra.offsetX;
                top += extra.offsetY;
                extra.view.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            for (int i = 0; i < mTargets.size(); i++) {
                Rect rect = rectOf(mTargets.get(i));
                if (mOnHighLightDrawListener != null) {
                    mOnHighLightDrawListener.onDraw(i, rect, canvas, mPaint);
                } else {
                    canvas.drawRect(rect, mPaint);
                }
            }
            super.dispatchDraw(canvas);
        }
    }
}
