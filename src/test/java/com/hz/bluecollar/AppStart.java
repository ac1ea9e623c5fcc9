package com.hz.bluecollar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README, "Start"): the backend stand-in, then the manifest's launcher
 * activity, following each activity it starts up to MainActivity, twice: the first launch (through
 * the first-run pages) and a later one (through the countdown). A screenshot of each screen goes
 * to target/screens/. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(18080);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows what the app asks for.
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
            screens.mkdirs();
            for (String launch : new String[]{"first", "later"}) {
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                while (true) {
                    Activity activity = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                    shot(launch, activity);
                    if (activity instanceof MainActivity) {
                        break;
                    }
                    intent = next(launch, activity);
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Waits for the activity to start another, as time passes and the user pages through. */
    private Intent next(String launch, Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int second = 0; second < 10; second++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            ViewPager pager = activity.findViewById(R.id.vp_splash);
            if (pager != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                shot(launch, activity);
                continue;
            }
            View start = activity.findViewById(R.id.btn_startplay);
            if (start != null) {
                start.performClick();
                run(200);
                continue;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            run(200);
        }
        throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
    }

    /** Lets requests and image loads finish for a while, with the clock standing still. */
    private static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shot(String launch, Activity activity) throws Exception {
        run(1500);
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s-%s.png", ++shots, launch, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
