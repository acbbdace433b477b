// Stand-in for the Xiaomi ad SDK: an ad worker, made by AdWorkerFactory.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String id);

    void show();

    void loadAndShow(String id);

    boolean isReady();

    void recycle();
}
