// Stand-in for the BGABaseAdapter library: only the members this app calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

/** Told when a child view that an adapter registered with setItemChildClickListener is tapped. */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
