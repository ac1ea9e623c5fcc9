package com.hz.bluecollar.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.adapter.SearchAdapter;
import com.hz.bluecollar.IndexFragment.bean.IndexListBean;
import com.hz.bluecollar.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the home tests share: finding screens, lists and texts, and tapping them. */
abstract class HomeCase extends AppTestCase {

    static final String API = "http://127.0.0.1:18080/", PORTAL = API + "portal/";

    /** The first fragment of the given type that the activity holds. */
    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The ids of the jobs a job list shows, in order. */
    static String ids(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (IndexListBean.list job : ((SearchAdapter) rv.getAdapter()).list) out.add(job.id);
        return String.join(",", out);
    }

    static void awaitIds(Fragment list, String ids) {
        try {
            await("jobs " + ids, () -> ids(list).equals(ids));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " but were " + ids(list));
        }
    }

    /** Clicks the view and lets the main looper run (the bindings drop a click within the same frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the views out, so that lists and pagers make their rows. */
    static <V extends View> V layout(V root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /** Clicks the view that shows the text, or the row holding it. */
    static void tap(View root, String text) {
        View v = find(layout(root), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the activity the app asked to start last, after checking its type. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
