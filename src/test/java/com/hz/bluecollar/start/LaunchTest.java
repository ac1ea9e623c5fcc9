/*
 * Tests the welcome screen's ad and countdown and the first-run intro pages, advancing the main
 * looper by hand so the countdown's delays run on demand. A first launch is the default;
 * notFirstLaunch writes the preference that makes the welcome screen show the ad and count down
 * instead. countingDown opens the welcome screen and returns once the skip control is visible,
 * after which a test advances the clock by three seconds and reads which activity was started.
 * Some tests change the backend's ad record or stop the backend before opening the screen.
 */
package com.hz.bluecollar.start;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.sqlite.SQLiteDBUtil;
import com.hz.bluecollar.welcome.SplashActivity;
import com.hz.bluecollar.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the welcome screen, its ad and countdown, and the first-run pages. */
public class LaunchTest extends AppTestCase {

    private static void notFirstLaunch() {
        // commit writes synchronously, so the flag is stored before the welcome screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE)
                .edit().putBoolean("isfer", false).commit();
    }

    /** Opens the welcome screen and waits until the ad answer started the countdown. */
    private static ActivityController<WelcomeActivity> countingDown() {
        notFirstLaunch();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The skip control becoming visible is the sign that the countdown has begun.
        await("countdown", () -> controller.get().findViewById(R.id.fl_skip).getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void firstLaunchShowsTheIntroPagesThenHome() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // On a first launch the welcome screen finishes by itself with no countdown.
        await("intro pages", () -> welcome.isFinishing());
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The location fix went to the address table the home tab reads.
        Cursor c = new SQLiteDBUtil(welcome).getReadableDatabase().rawQuery("select * from address", null);
        // The location the welcome screen obtained was written as a row of the address table, read
        // here through the app's own database helper.
        assertTrue(c.moveToFirst());
        // Column index 2 of that row holds the city name.
        assertEquals(welcome.getString(R.string.stub_location_city), c.getString(2));

        SplashActivity splash = open(SplashActivity.class, next);
        ViewPager pager = splash.findViewById(R.id.vp_splash);
        // Two intro pages; the start button is tapped only after moving to the last one.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Idling lets the pager handle the page change before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        splash.findViewById(R.id.btn_startplay).performClick();
        settle(); // lets ButterKnife's click debouncing re-enable clicks
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchCountsDownToHome() {
        WelcomeActivity welcome = countingDown().get();
        // Nothing starts until the countdown runs out.
        assertNull(nextStarted());
        // Three seconds of looper time are enough to finish the countdown and start the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withoutAnAdOrABackendTheCountdownStillLeadsHome() {
        // With no ad in the store, a tap on the welcome picture starts nothing and the countdown
        // still runs.
        backend.store.ad = null;
        WelcomeActivity welcome = countingDown().get();
        welcome.findViewById(R.id.iv_welcome).performClick();
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the backend stopped, countingDown still returns, so the countdown starts even when
        // the ad request cannot be answered.
        backend.stop();
        countingDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void skipAndAdTap() {
        countingDown().get().findViewById(R.id.fl_skip).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        ActivityController<WelcomeActivity> welcome = countingDown();
        welcome.get().findViewById(R.id.iv_welcome).performClick();
        Intent ad = nextStarted();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        // The ad page URL is the ad's "link" resolved through backend.url.
        assertEquals(backend.url(backend.store.ad.getString("link")), ad.getStringExtra("url"));
        // The countdown leaves the way home to the return from the ad page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the ad tap, the expired countdown starts nothing while the ad page is in front.
        assertNull(nextStarted());
        // Pausing and resuming stands for returning from the ad page; only then does the screen go
        // home and finish.
        welcome.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void anAdWithoutAPictureOrALinkStillCountsDown() {
        // An empty picture URL must still let the countdown start.
        backend.store.ad.put("url", "");
        countingDown();
        backend.store.ad.put("url", "img/ad-spring.png");
        // Then a picture without a link; countingDown passes only if the skip control appears in
        // each case.
        backend.store.ad.remove("link");
        countingDown();
    }
}
