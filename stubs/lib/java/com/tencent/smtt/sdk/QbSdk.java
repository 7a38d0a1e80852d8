// Stand-in for the Tencent X5 (TBS) web core SDK: only the members this app calls. No X5 core is loaded; the system WebView stays in use.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {
    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    /** Nothing is downloaded, so the choice has no effect. */
    public static void setDownloadWithoutWifi(boolean downloadWithoutWifi) {
    }

    /** Reports at once that the core is ready and that it is not the X5 core. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
