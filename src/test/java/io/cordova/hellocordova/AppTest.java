/*
 * Drives the app's activities under Robolectric and checks how they start. The launcher hands off
 * to MainActivity and finishes. MainActivity loads its start page, keeps the screen on and
 * registers itself with MainApplication. The back key does not close it, and the
 * cdvStartInBackground extra sends its task to the back. PluginTest reuses the static start
 * helper, so its tests build on a fully set-up MainActivity.
 */
package io.cordova.hellocordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs the activity through create, start, resume and visible. By then the web view
     * exists and its first page load has been requested.
     */
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherStartsMainActivityAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs tasks still queued on the paused main looper, so hand-off work posted during setup
        // is done before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them. MainActivity is then
        // built from this recorded intent, so it starts with exactly what the launcher sent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = start(next);
        // The tests find the web view under view id 100 and read its last loaded URL from its
        // shadow.
        String page = shadowOf((WebView) main.findViewById(100)).getLastLoadedUrl();
        System.out.println("MainActivity loaded " + page);
    }

    @Test
    public void mainActivityLoadsConfiguredPageAndRegistersItself() {
        MainActivity main = start(new Intent());
        assertEquals("file:///android_asset/www/index.html",
                shadowOf((WebView) main.findViewById(100)).getLastLoadedUrl());
        // The window flags hold several bits, so only the keep-screen-on bit is masked out and
        // tested.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(main, MainApplication.getInstance().getCurrentActivity());
    }

    @Test
    public void backKeyLeavesItOpen() {
        MainActivity main = start(new Intent());
        // Both halves of the press are sent because Android handles back on the key-up that
        // follows a tracked key-down. With ACTION_DOWN alone, back would never be handled and the
        // test would pass trivially.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
    }

    @Test
    public void startInBackgroundExtraMovesTaskBack() {
        // A plain launch is checked first, to show that the extra moves the task back and not
        // start-up in general.
        assertFalse(shadowOf(start(new Intent())).isTaskMovedToBack());
        MainActivity main = start(new Intent().putExtra("cdvStartInBackground", true));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
