/*
 * A singleton that places Xiaomi Mimo SDK banner and interstitial ads in an activity. Call initAD
 * with the Application first, because it sets mContext, which every ad method reads. Then call
 * onCreart with the activity and root view, which requests a banner and preloads an interstitial;
 * onDestroy recycles both workers. Ad IDs come from manifest meta-data, and an empty value or
 * "****" turns that ad off. SDK listener events are forwarded to an optional IADCallBack.
 */
package com.utils.xiaomi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import wj.utils.AppInfoUtils;
import wj.utils.WJLog;

public class MiADImplement implements ILifeCycle {

    /**
     * transBNADParams reads fields 1 to 4 and ignores field 0. Here x -2 centres the banner
     * horizontally, y -1 pins it to the top, w 0 gives wrap-content width, and h 0 keeps
     * wrap-content height.
     */
    private static final String BANNER_TEST_PRARM = ",-2,-1,0,0,0,0,0";

    private static final String TAG = "Mi--AD " + MiADImplement.class.getSimpleName();

    /**
     * The one instance keeps the activity and its views between calls; onDestroy clears mAct.
     */
    @SuppressLint("StaticFieldLeak")
    public static final MiADImplement INST = new MiADImplement();

    /**
     * Posts to the main looper, so the delayed interstitial load runs on the UI thread whatever
     * thread called cacheITAD.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Context mContext;
    private Activity mAct;
    private IADCallBack mAdCallBack;

    private IAdWorker mBannerAd;
    private IAdWorker mInterstitialAd;
    private FrameLayout mContainer;
    private ViewGroup mRootViewGroup;

    /**
     * Measured size of the banner container, recorded in onAdPresent; both stay 0 until a banner
     * has been presented.
     */
    private int mBannerWidth = 0, mBannerHight = 0;

    /**
     * Meta-data key names looked up through AppInfoUtils, not the IDs themselves.
     */
    private static final String MI_APP_ID = "MI_APP_ID";
    private static final String MI_IT_AD = "MI_INTERSTITIAL_ID"; //插屏AD的ID
    private static final String MI_BN_AD = "MI_BANNER_ID"; //banner的ID
    private static final String MI_APP_KEY = "fake_app_key";
    private static final String MI_APP_TOKEN = "fake_app_token";

    /**
     * Codes in the banner parameter string; only these exact values change the layout rules in
     * transBNADParams.
     */
    private static final int AD_POS_X_CENTER = -2;
    private static final int AD_POS_Y_TOP = -1;

    private static final int AD_WIDTH_AUTO = 0;
    private static final int AD_HEIGHT_FULLSCREEN = -1;

    private MiADImplement() {
    }

    /**
     * May stay null; every listener checks it before calling.
     */
    public void setmAdCallBack(IADCallBack mAdCallBack) {
        this.mAdCallBack = mAdCallBack;
    }

    @Override
    public void onCreart(Activity act, ViewGroup rootViewGroup) {
        mAct = act;
        mRootViewGroup = rootViewGroup;

        // This first showBNAD call sets showBNADCount to 1. The banner's onAdPresent hides it while
        // showBNADCount is still 1, so the startup banner loads but stays hidden unless showBNAD is
        // called again first. initAD must already have set mContext.
        showBNAD(BANNER_TEST_PRARM); //启动的时候先显示Banner
        cacheITAD(); //启动的时候缓存插屏AD
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {
        // destoryBNAD recycles the banner worker and removes its container from the root view.
        destoryBNAD();
        try {
            if (mBannerAd != null) {
                mBannerAd.recycle();
            }
            if (mInterstitialAd != null) {
                mInterstitialAd.recycle();
                // Its worker is tied to this activity's window: the next onCreart makes a new one.
                mInterstitialAd = null;
            }
            // With mAct null, cacheITAD will not build a new interstitial worker until the next
            // onCreart.
            mAct = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAD(Application app) {
        mContext = app.getApplicationContext();
        String appID = AppInfoUtils.INST.getMetaDataString(mContext, MI_APP_ID);
        // "****" is treated like an empty ID: SDK init is skipped and only a log line is written.
        if(!(TextUtils.isEmpty(appID) || "****".equals(appID))){
            MimoSdk.init(mContext, appID, MI_APP_KEY, MI_APP_TOKEN); //为了防止appid为空，判断一下
        } else {
            WJLog.LOGD("MI AD APPID  IS ERROR" + appID);
        }
    }

    public void showITAD() {
        try {
            // Shows only a loaded ad; otherwise it starts a load, so this call shows nothing and a
            // later call may.
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                mInterstitialAd.show();
            } else {
                cacheITAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cacheITAD() {
        final String interstitialID = AppInfoUtils.INST.getMetaDataString(mContext, MI_IT_AD);

        if (TextUtils.isEmpty(interstitialID) || "****".equals(interstitialID)) {
            return;
        }

        try {

            // The worker is built once, attached to the activity window's decor view, and reused
            // for every reload.
            if (mInterstitialAd == null) {
                if (mAct == null || mContext == null) {
                    return;
                }
                mInterstitialAd = AdWorkerFactory.getAdWorker(
                        mContext,
                        (ViewGroup) mAct.getWindow().getDecorView(),
                        new MimoAdListener() {
                            @Override
                            public void onAdPresent() {
                                if (mAdCallBack != null) {
                                    mAdCallBack.onInsertShow();
                                }
                                Log.e(TAG + " IT ", "onAdPresent");
                            }

                            @Override
                            public void onAdClick() {
                                Log.e(TAG, "onAdClick");
                            }

                            @Override
                            public void onAdDismissed() {
                                if (mAdCallBack != null) {
                                    mAdCallBack.onInsertClose();
                                }
                                // Reloads after dismissal so the next showITAD finds a ready ad.
                                cacheITAD();
                                Log.e(TAG + " IT ", "onAdDismissed");
                            }

                            @Override
                            public void onAdFailed(String s) {
                                // No retry here; the next showITAD call starts a new load.
                                if (mAdCallBack != null) {
                                    mAdCallBack.onInsertError();
                                }
                                Log.e(TAG + " IT ", "onAdFailed " + s);
                            }

                            @Override
                            public void onAdLoaded() {
                                if (mAdCallBack != null) {
                                    mAdCallBack.onInsertReady();
                                }
                                Log.e(TAG + " IT ", "ad loaded");
                            }
                        },
                        AdType.AD_INTERSTITIAL);
            }

            // The load runs 500 ms later on the main thread and reads the field at that time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mInterstitialAd.load(interstitialID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every showBNAD call, including calls that return early because the banner ID is
     * missing.
     */
    private int showBNADCount = 0;

    public boolean BNADIsShown() {
        return mContainer != null && mContainer.getVisibility() == View.VISIBLE;
    }

    public String getBNADSizeJson() {
        // Falls back to 960 by 150 until a banner has been measured; with both fields 0 the result
        // is "{960,150}".
        String wh = "{" + (mBannerWidth == 0 ? 960 : mBannerWidth) + "," + (mBannerHight == 0 ? 150 : mBannerHight) + "}";
        Log.d("WJUtils", "getBNADSizeJson: " + wh);
        return wh;
    }

    public void showBNAD(String params) {
        // Incremented before the ID check, so calls with no ID still raise the count.
        showBNADCount++;

        final String bannerID = AppInfoUtils.INST.getMetaDataString(mContext, MI_BN_AD);
        if (TextUtils.isEmpty(bannerID) || "****".equals(bannerID)) {
            return;
        }

        // The first call builds the container and worker; later calls only apply the new layout
        // params.
        creatBNAD(bannerID, transBNADParams(params));

        // Made visible at once, before the ad has loaded, so the black background can show first.
        mContainer.setVisibility(View.VISIBLE);
    }

    public void hideBNAD() {
        if (mContainer != null && mContainer.getVisibility() == View.VISIBLE) {
            // GONE, unlike INVISIBLE, frees the banner's layout space; the worker and container
            // stay alive.
            mContainer.setVisibility(View.GONE);
        }
    }

    public void destoryBNAD() {
        try {
            if (mBannerAd != null) {
                mBannerAd.recycle();
                if (mRootViewGroup != null) {
                    // The container is removed before the fields are nulled, so the next creatBNAD
                    // adds a fresh one instead of a second copy.
                    mRootViewGroup.removeView(mContainer);
                }
                mBannerAd = null;
                mContainer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void creatBNAD(String bannerID, RelativeLayout.LayoutParams params) {
        // If either field is null, both are rebuilt together.
        if (mBannerAd == null || mContainer == null) {
            mContainer = new FrameLayout(mContext);
            mContainer.setBackgroundColor(Color.BLACK);
            mContainer.setLayoutParams(params);
            try {
                mBannerAd = AdWorkerFactory.getAdWorker(mContext, mContainer, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        if (mAdCallBack != null) {
                            mAdCallBack.onBannerShow();
                        }

                        // Uses the container's size when the ad is presented; getBNADSizeJson
                        // reports these values.
                        mBannerWidth = mContainer.getMeasuredWidth();
                        mBannerHight = mContainer.getMeasuredHeight();
                        WJLog.LOGD("ABC: " + mBannerWidth + " " + mBannerHight);

                        if (showBNADCount == 1) {
                            hideBNAD();
                        }
                        Log.e(TAG + " BN ", "onAdPresent");
                    }

                    @Override
                    public void onAdClick() {
                        Log.e(TAG + " BN ", "onAdClick");
                    }

                    @Override
                    public void onAdDismissed() {
                        if (mAdCallBack != null) {
                            mAdCallBack.onBannerClose();
                        }
                        Log.d(TAG + " BN ", "onAdDismissed: ");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (mAdCallBack != null) {
                            mAdCallBack.onBannerError();
                        }
                        Log.e(TAG + " BN ", "onAdFailed: " + s);
                    }

                    @Override
                    public void onAdLoaded() {
                        if (mAdCallBack != null) {
                            mAdCallBack.onBannerReady();
                        }
                        Log.e(TAG + " BN ", "onAdLoaded: ");
                    }
                }, AdType.AD_BANNER);
                // Loading starts before the container is attached; if the root is null, the ad
                // loads into a container that is never shown.
                mBannerAd.loadAndShow(bannerID);

                if (mRootViewGroup != null) {
                    mRootViewGroup.addView(mContainer);
                } else {
                    Log.e(TAG, "creatBNAD Error: root mRootViewGroup is null");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mContainer.setLayoutParams(params);
        }
    }

    private RelativeLayout.LayoutParams transBNADParams(String str) {
        WJLog.LOGD("show banner" + str);
        // Needs at least five comma-separated fields with numbers at positions 1 to 4. Fewer
        // fields throw ArrayIndexOutOfBoundsException and text throws NumberFormatException, and
        // neither is caught here.
        String strArray[] = str.split(",");

        int x = Integer.parseInt(strArray[1]);
        int y = Integer.parseInt(strArray[2]);
        int w = Integer.parseInt(strArray[3]);
        int h = Integer.parseInt(strArray[4]);

        // Defaults are full width and wrap-content height; only the codes checked below change
        // them.
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        if (w == AD_WIDTH_AUTO) {
            width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        if (h == AD_HEIGHT_FULLSCREEN) {//高度
            height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        // Any y other than -1 pins the banner to the bottom, and any x other than -2 pins it to
        // the left. For example, ",5,3,0,0" gives wrap-content size at the bottom left.
        int TorB = RelativeLayout.ALIGN_PARENT_BOTTOM;
        if (y == AD_POS_Y_TOP) {
            TorB = RelativeLayout.ALIGN_PARENT_TOP;
        }
        int LorR = RelativeLayout.ALIGN_PARENT_LEFT;
        if (x == AD_POS_X_CENTER) {
            LorR = RelativeLayout.CENTER_HORIZONTAL;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(TorB);
        params.addRule(LorR);
        return params;
    }

}
