package com.hz.bluecollar.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The Me tab's screens: reached from MainActivity's tab 3 as the app reaches them. */
public abstract class MeTestCase extends AppTestCase {

    protected ActivityController<MainActivity> main;

    /** MainActivity on the Me tab (as MainActivity.intentTo(ctx, 3) opens it), its summary loaded. */
    protected MainActivity openMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        await("summary", () -> main.get().findViewById(R.id.daiye).getVisibility() == View.VISIBLE);
        return main.get();
    }

    /** Clicks the view and opens the activity the click started, with the intent the app gave. */
    protected static <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        settle();
        from.findViewById(id).performClick();
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** A click by touch, as the switches' listeners require. */
    protected static void touch(View view) {
        view.setPressed(true);
        view.performClick();
    }

    /** Clicks the first view showing the text. */
    protected static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Answers the image-captcha dialog with the code the backend made for the phone; the SMS code follows. */
    protected String answerCaptcha(String phone) {
        await("captcha", () -> backend.store.captchas.containsKey(phone) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(backend.store.captchas.get(phone));
        dialog.findViewById(R.id.button).performClick();
        await("SMS code", () -> backend.store.smsCodes.containsKey(phone));
        return backend.store.smsCodes.get(phone).getString("code");
    }

    /** The page the backend serves at the URL. */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
