// Stand-in for the AndroidAutoSize library: only the members this app calls. No screen adaptation is performed.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
