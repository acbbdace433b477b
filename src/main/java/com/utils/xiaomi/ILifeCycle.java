package com.utils.xiaomi;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Activity lifecycle hooks of a part of the Xiaomi build, such as MiADImplement.
 */
public interface ILifeCycle {
    void onCreart(Activity act, ViewGroup rootViewGroup);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();
}
