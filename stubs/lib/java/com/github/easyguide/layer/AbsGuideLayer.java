// Stand-in for the EasyGuide library: only the members this app calls.
package com.github.easyguide.layer;

import android.app.Activity;
import android.view.View;

import com.github.easyguide.client.ILayerController;

/** One step of a guide: the view EasyGuideManager lays over the activity's content. */
public abstract class AbsGuideLayer {
    public abstract View onCreateView(Activity activity, int index, ILayerController controller);
}
