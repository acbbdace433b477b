/*
 * Robolectric tests of the shared MiADImplement.INST, run through real AppActivity starts against
 * the stubbed Xiaomi ad SDK. A proxy IADCallBack records each callback's method name in order, and
 * the main looper's clock is moved forward so that the listener calls the stubs post can run. The
 * banner lives in the activity's overlay layout and the interstitial in the window's decor view,
 * so the tests count children in those two views. Application meta-data is edited before a start
 * to change the ad ids seen at start.
 */
package com.utils.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.AppActivityTest;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MiADImplementTest {

    /**
     * A process-wide singleton, so its state carries from test to test unless freshProcess clears
     * it.
     */
    private final MiADImplement ads = MiADImplement.INST;
    /**
     * Callback method names in the order they arrived.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void freshProcess() {
        // INST lives as long as the test run: drop what an earlier start left, and count and
        // measure as a newly started process does.
        ads.onDestroy();
        ReflectionHelpers.setField(ads, "showBNADCount", 0);
        ReflectionHelpers.setField(ads, "mBannerWidth", 0);
        ReflectionHelpers.setField(ads, "mBannerHight", 0);
        // For void methods a proxy's return value is ignored, so returning add's boolean is
        // harmless.
        ads.setmAdCallBack((IADCallBack) Proxy.newProxyInstance(IADCallBack.class.getClassLoader(),
                new Class<?>[] {IADCallBack.class}, (proxy, method, args) -> events.add(method.getName())));
    }

    @After
    public void release() {
        // Drops the proxy, which holds this test's events list.
        ads.setmAdCallBack(null);
    }

    /**
     * Runs every main-looper task that falls due within millis, including delayed ones.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Writes into the package manager's mutable package info, so later getApplicationInfo calls
     * with GET_META_DATA see the value.
     */
    private static void setMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString(key, value);
    }

    /**
     * Interstitials are added here as an extra child of the decor view.
     */
    private static ViewGroup decor(AppActivity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Test
    public void startLoadsTheBannerHiddenAndCachesTheInterstitial() {
        // After 100 ms the banner is in the overlay and has reported ready and show, yet
        // BNADIsShown is still false; the interstitial reports ready only between 100 and 500 ms.
        AppActivity activity = AppActivityTest.start().get();
        idleFor(100);
        assertEquals(1, activity.getLayout().getChildCount());
        assertFalse(ads.BNADIsShown());
        assertEquals(Arrays.asList("onBannerReady", "onBannerShow"), events);

        idleFor(400);
        assertEquals(Arrays.asList("onBannerReady", "onBannerShow", "onInsertReady"), events);
    }

    @Test
    public void showBNADBuildsPlacesAndReLaysTheBanner() {
        // destoryBNAD empties the overlay, and showBNAD then builds a new banner there.
        RelativeLayout overlay = AppActivityTest.start().get().getLayout();
        idleFor(100);
        ads.destoryBNAD();
        assertEquals(0, overlay.getChildCount());

        // Worked example: after the empty first field, -2 and -1 give WRAP_CONTENT by
        // MATCH_PARENT, and 0 and -1 give centred and top; ",0,0,1,0" later gives MATCH_PARENT by
        // WRAP_CONTENT, left and bottom.
        ads.showBNAD(",-2,-1,0,-1");
        View banner = overlay.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        idleFor(100);
        assertTrue(ads.BNADIsShown());
        // The size JSON is the banner's measured width and height in braces.
        assertEquals("{" + banner.getMeasuredWidth() + "," + banner.getMeasuredHeight() + "}",
                ads.getBNADSizeJson());

        events.clear();
        // A second showBNAD keeps the same view and sends no callbacks; it only changes the layout
        // params.
        ads.showBNAD(",0,0,1,0");
        idleFor(100);
        assertSame(banner, overlay.getChildAt(0));
        assertEquals(1, overlay.getChildCount());
        assertTrue(events.isEmpty());
        params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        ads.hideBNAD();
        assertFalse(ads.BNADIsShown());
    }

    @Test
    public void showITADShowsAReadyOneElseLoadsAndADismissedOneLoadsTheNext() {
        // Waits 500 ms so the interstitial is ready before showITAD.
        AppActivity activity = AppActivityTest.start().get();
        idleFor(500);
        int children = decor(activity).getChildCount();
        events.clear();

        ads.showITAD();
        idleFor(100);
        View ad = decor(activity).getChildAt(children);
        assertEquals(Arrays.asList("onInsertShow"), events);
        // Calling showITAD while the ad is still up adds no second view; it loads the next ad,
        // which reports ready.
        ads.showITAD();
        idleFor(500);
        assertEquals(children + 1, decor(activity).getChildCount());
        assertEquals(Arrays.asList("onInsertShow", "onInsertReady"), events);

        // In the stub, clicking an interstitial removes its view and posts a dismissal, which
        // arrives as onInsertClose, and another onInsertReady follows within 400 ms.
        ad.performClick();
        idleFor(100);
        assertNull(ad.getParent());
        assertEquals(Arrays.asList("onInsertShow", "onInsertReady", "onInsertClose"), events);
        idleFor(400);
        assertEquals(Arrays.asList("onInsertShow", "onInsertReady", "onInsertClose", "onInsertReady"), events);
    }

    @Test
    public void onDestroyReleasesBothAdsAndTheNextStartGetsItsOwn() {
        AppActivity first = AppActivityTest.start().get();
        idleFor(500);
        int children = decor(first).getChildCount();
        ads.showITAD();
        idleFor(100);
        // onDestroy removes the banner from the overlay and the interstitial from the decor.
        ads.onDestroy();
        assertEquals(0, first.getLayout().getChildCount());
        assertEquals(children, decor(first).getChildCount());

        // The next start gets its own banner and interstitial in the new activity's views.
        AppActivity second = AppActivityTest.start().get();
        idleFor(500);
        ads.showITAD();
        idleFor(100);
        assertEquals(1, second.getLayout().getChildCount());
        assertEquals(children + 1, decor(second).getChildCount());
    }

    @Test
    public void starredAdIdsShowNothing() {
        // With starred ids, neither showBNAD nor showITAD adds a view or sends any callback.
        setMetaData("MI_BANNER_ID", "****");
        setMetaData("MI_INTERSTITIAL_ID", "****");
        AppActivity activity = AppActivityTest.start().get();
        idleFor(500);
        int children = decor(activity).getChildCount();

        ads.showBNAD(",-2,-1,0,0");
        ads.showITAD();
        idleFor(500);
        assertEquals(0, activity.getLayout().getChildCount());
        assertFalse(ads.BNADIsShown());
        assertEquals(children, decor(activity).getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void withoutAppIdLoadsFailAndBadBannerParamsThrow() {
        // With an empty app id, both loads report errors, yet the size JSON is still answered.
        setMetaData("MI_APP_ID", "");
        AppActivityTest.start();
        idleFor(500);
        assertEquals(Arrays.asList("onBannerError", "onInsertError"), events);
        assertEquals("{960,150}", ads.getBNADSizeJson());

        // showBNAD needs five comma-separated fields: ",-2,-1" splits into three, so the fourth
        // index is out of bounds, and a field that is not an integer fails to parse.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ads.showBNAD(",-2,-1"));
        assertThrows(NumberFormatException.class, () -> ads.showBNAD(",x,-1,0,0"));
    }
}
