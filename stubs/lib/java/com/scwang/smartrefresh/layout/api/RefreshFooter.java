// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A pull-up footer: the view SmartRefreshLayout shows below its content while pulled. */
public interface RefreshFooter {
    View getView();
}
