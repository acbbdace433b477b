// Stand-in for the Xiaomi ad SDK: the events an ad worker reports, always on the main looper.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String s);

    void onAdLoaded();
}
