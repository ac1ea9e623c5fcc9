package com.hz.bluecollar.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the wallet, card, agent and recommendation tests share: the Me tab, the text on screen, taps on it. */
abstract class WalletTestCase extends AppTestCase {

    static final Context APP = RuntimeEnvironment.getApplication();

    /** Opens the home screen on the Me tab, taps one of its rows and returns the intent that starts. */
    static Intent fromMe(int id) {
        MainActivity main = open(MainActivity.class, new Intent(APP, MainActivity.class).putExtra("tab", 3));
        main.findViewById(id).performClick();
        return nextStarted();
    }

    /** All the text the view shows once laid out on a phone screen, "|" after each. */
    static String shown(View root) {
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        root.measure(spec, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(root, sb, null);
        return sb.toString();
    }

    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The nearest view at or above the one showing the text that reacts to a tap (or a long press). */
    static View find(View root, String text, boolean longPress) {
        shown(root);
        View[] hit = new View[1];
        collect(root, new StringBuilder(), new Object[]{text, hit});
        View v = hit[0];
        while (v != null && !(longPress ? v.isLongClickable() : v.hasOnClickListeners())) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap showing " + text + " in " + shown(root), v);
        return v;
    }

    static void tap(View root, String text) {
        find(root, text, false).performClick();
    }

    private static void collect(View v, StringBuilder sb, Object[] search) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            sb.append(t).append('|');
            if (search != null && ((View[]) search[1])[0] == null && t.equals(search[0])) ((View[]) search[1])[0] = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb, search);
        }
    }
}
