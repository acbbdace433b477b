/*
 * Robolectric tests of AppActivity's start, title sound and back handling. Each test begins with
 * start, which registers the title sound with Robolectric's MediaPlayer and then brings the
 * activity up to resumed. The tests read the private player through reflection and move the main
 * looper's clock forward to let playback end. The back test swaps the static WJUtils interface for
 * a proxy, so any later code in the same process sees that proxy until something sets the
 * interface again.
 */
package com.fenvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenvabex.libbycarnival.R;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Starts AppActivity as Android does, with the title sound known to Robolectric's MediaPlayer.
     */
    public static ActivityController<AppActivity> start() {
        // Robolectric's MediaPlayer needs media info for each data source it is given; this
        // registers the raw resource URI with a 500 ms duration and no preparation delay, so
        // playback ends after 500 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.fenvabex.libbycarnival/" + R.raw.titlesound),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and laid out.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startShowsOverlayAndSplashAndPlaysTitleSoundOnce() {
        AppActivity activity = start().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay must be the view at index 0 of the content frame.
        assertSame(activity.getLayout(), content.getChildAt(0));
        // The shadow of the window background records which drawable resource it was created from.
        assertEquals(R.drawable.splash,
                shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        MediaPlayer player = ReflectionHelpers.getField(activity, "mplayer");
        assertTrue(player.isPlaying());
        assertFalse(player.isLooping());
    }

    @Test
    public void laterResumeDoesNotPlayTitleSoundAgain() {
        ActivityController<AppActivity> controller = start();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mplayer");
        // Idling one second runs past the 500 ms duration registered in start, so the sound has
        // finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());

        // A full pause-to-resume cycle must not start the finished sound again.
        controller.pause().stop().start().resume();
        assertFalse(player.isPlaying());
    }

    @Test
    public void backFinishesUnlessTheAppConsumesIt() {
        AppActivity activity = start().get();
        // With the interface that start left in place, the back press is not consumed and the
        // activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        AppActivity consuming = start().get();
        // The proxy answers "1" to any call whose first argument equals MESSAGE_BACK_PRESSED,
        // which is a boxed Integer 1, and null to all others; it is installed after the second
        // start.
        WJUtils.setInterface((WJUtilsInterface) Proxy.newProxyInstance(
                WJUtilsInterface.class.getClassLoader(), new Class<?>[] {WJUtilsInterface.class},
                (proxy, method, args) -> args[0].equals(WJUtils.MESSAGE_BACK_PRESSED) ? "1" : null));
        // Checks that WJUtils now asks the proxy before the activity handles the press.
        assertEquals("1", WJUtils.onBackPressed());
        consuming.onBackPressed();
        assertFalse(consuming.isFinishing());
    }
}
