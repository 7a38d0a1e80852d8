// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A pull-down header: the view SmartRefreshLayout shows above its content while pulled. */
public interface RefreshHeader {
    View getView();
}
