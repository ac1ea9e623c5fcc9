package com.hz.bluecollar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.hz.bluecollar.login.LoginAPI;
import com.hz.bluecollar.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Backend;
import top.onehundred.ppapi.APIListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a freshly seeded backend stand-in on the port the app's hosts setting
 * names, with nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seeded demo user. */
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    protected static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = startOnAppPort();
        User.getInstance().logout();
        // The user has granted what the app asks for; a test of a refusal takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Binds the port of the app's api_host, waiting while another run on this machine holds it. */
    protected static Backend startOnAppPort() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort();
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                return Backend.start(port);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * Also runs what the views posted before the looper is reset: ButterKnife turns its clicks
     * back on that way, and a reset in between would leave the later tests' bound clicks ignored.
     * The backend stops even when that throws, so the next test gets the port.
     */
    @After
    public void stopBackend() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the requests under way finish and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own LoginAPI, as LoginActivity does. */
    protected void login(String phone, String password) {
        assertNull("login refused", loginRefusal(phone, password));
        assertTrue(User.getInstance().isLogin());
    }

    /** Tries a login through LoginAPI: the message it is refused with, or null once logged in. */
    protected static String loginRefusal(String phone, String password) {
        LoginAPI api = new LoginAPI(RuntimeEnvironment.getApplication());
        api.phone = phone;
        api.password = password;
        final String[] answer = {null};
        final boolean[] done = {false};
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String message) {
                answer[0] = message;
                done[0] = true;
            }
        });
        await("login answer", () -> done[0]);
        return answer[0];
    }

    protected void loginDemo() {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Creates, starts and resumes the activity, as the system would for the intent. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Refuses the permissions the activity asked for last, as Android does at once once the user
     * has refused for good, and checks that the screen says so and does not ask again at once.
     */
    protected static void refuseForGood(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("没有权限不行啊大佬", ShadowToast.getTextOfLatestToast());
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
