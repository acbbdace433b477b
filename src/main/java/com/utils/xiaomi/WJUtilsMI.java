package com.utils.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

/**
 * The Xiaomi build's WJ utils: an overlay layout over the game view, the Xiaomi ads and the
 * activity's lifecycle.
 */
public class WJUtilsMI {

    private Activity mAct;
    private RelativeLayout mLayout;

    public void start(WJUtilsInterface app) {
        mAct = app.getActivity();
        mLayout = new RelativeLayout(mAct);
        mAct.addContentView(mLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WJUtils.setInterface(app);

        // initAD must run before onCreart.
        MiADImplement.INST.initAD(mAct.getApplication());
        MiADImplement.INST.onCreart(mAct, mLayout);
    }

    public RelativeLayout getAbsLayout() {
        return mLayout;
    }

    public void onStart() {
        MiADImplement.INST.onStart();
    }

    /**
     * splash becomes the window's background, behind the game view.
     */
    public void onResume(int splash) {
        MiADImplement.INST.onResume();
        mAct.getWindow().setBackgroundDrawableResource(splash);
    }

    public void onPause() {
        MiADImplement.INST.onPause();
    }

    public void onStop() {
        MiADImplement.INST.onStop();
    }

    // BuildConfig.FLAVOR_objective_store is "none": this build has no purchase service.
    public void registerIap() {
    }

    public void unRegisterIap() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
