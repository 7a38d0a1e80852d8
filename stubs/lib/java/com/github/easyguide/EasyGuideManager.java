// Stand-in for the EasyGuide library: only the members this app calls.
package com.github.easyguide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.AbsGuideLayer;

import java.util.ArrayList;
import java.util.List;

/** Shows its layers one after another over the activity's content. */
public class EasyGuideManager implements ILayerController {
    private final Activity mActivity;
    private final List<AbsGuideLayer> mLayers = new ArrayList<>();
    private int mIndex = -1;
    private View mShowing;

    public EasyGuideManager(Activity activity) {
        mActivity = activity;
    }

    public EasyGuideManager addLayer(AbsGuideLayer layer) {
        mLayers.add(layer);
        return this;
    }

    public void show() {
        mIndex = -1;
        goNext();
    }

    @Override
    public void goNext() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (mShowing != null) {
            content.removeView(mShowing);
            mShowing = null;
        }
        mIndex++;
        if (mIndex < mLayers.size()) {
            mShowing = mLayers.get(mIndex).onCreateView(mActivity, mIndex, this);
            content.addView(mShowing, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
