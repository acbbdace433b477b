package com.utils.xiaomi;

/**
 * Ad events that MiADImplement reports to the game, handed in with setmAdCallBack.
 */
public interface IADCallBack {
    void onBannerReady();

    void onBannerShow();

    void onBannerClose();

    void onBannerError();

    void onInsertReady();

    void onInsertShow();

    void onInsertClose();

    void onInsertError();
}
