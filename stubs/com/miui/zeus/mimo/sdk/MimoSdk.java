// Stand-in for the Xiaomi ad SDK: init only marks the application's SDK as initialised; no ad
// server is reached.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    private static Context sAppContext;

    public static void init(Context context, String appId, String appKey, String appToken) {
        sAppContext = context.getApplicationContext();
    }

    /**
     * Whether init ran for this context's application.
     */
    public static boolean isSdkReady(Context context) {
        return sAppContext != null && sAppContext == context.getApplicationContext();
    }
}
