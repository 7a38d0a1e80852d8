// Stand-in for the KF5 customer-service chat SDK: only the members this app calls. The chat service is not rebuilt, so start-up keeps nothing.
package com.kf5.sdk.system.init;

import android.content.Context;

public final class KF5SDKInitializer {
    private KF5SDKInitializer() {
    }

    public static void init(Context context) {
    }
}
