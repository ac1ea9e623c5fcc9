/*
 * Robolectric tests for the screens reachable from the home tab: keyword search with its history,
 * the daily, weekly and big-company job lists, referral, daily sign-in and the offline stores with
 * their map. They use HomeCase's helpers: click idles the main looper, follow checks and opens the
 * last started activity, and awaitIds polls until a job list shows the expected ids in order. Each
 * test opens MainActivity or a screen directly, acts through clicks and typed text, and checks id
 * lists, toasts, stored backend records or extras of started intents. Some tests also recreate
 * screens to check that their lists come back.
 */
package com.hz.bluecollar.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.hz.bluecollar.IndexFragment.IndexDayActivity;
import com.hz.bluecollar.IndexFragment.IndexListFragment;
import com.hz.bluecollar.IndexFragment.MapActivity;
import com.hz.bluecollar.IndexFragment.OffLinelistFragment;
import com.hz.bluecollar.IndexFragment.OfflineShopActivity;
import com.hz.bluecollar.IndexFragment.OnlineXQActivity;
import com.hz.bluecollar.IndexFragment.RecommendInformationActivity;
import com.hz.bluecollar.IndexFragment.SearchActivity;
import com.hz.bluecollar.IndexFragment.SignInActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The screens the home tab opens: search, the pay lists, referral, sign-in and the stores. */
public class HomeScreensTest extends HomeCase {

    @Test
    public void searchesByKeywordAndKeepsTheHistory() {
        click(open(MainActivity.class).findViewById(R.id.Index_search));
        SearchActivity search = follow(SearchActivity.class);
        // Two searches run one after another, and only the last keyword's result, job 11, should
        // remain shown.
        for (String keyword : new String[]{"保洁", "司机"}) {
            ((EditText) search.findViewById(R.id.search_edit)).setText(keyword);
            click(search.findViewById(R.id.search_button));
        }
        awaitIds(fragment(search, IndexListFragment.class), "11");
        // Tapping a history entry runs that search again, giving job 3.
        tap(search.findViewById(R.id.history), "保洁");
        awaitIds(fragment(search, IndexListFragment.class), "3");
        // The prefs keep both keywords in the order they were first searched.
        assertEquals(Arrays.asList("保洁", "司机"), PrefsManager.getSearchList());
    }

    @Test
    public void dailyWeeklyAndBigCompanyLists() {
        MainActivity main = open(MainActivity.class);
        int[] tiles = {R.id.index_SignIn, R.id.index_offline, R.id.ll_recommend};
        // Paired by index with tiles: daily, weekly, then big companies, with each list's job ids
        // in display order.
        String[] jobs = {"1,5,10", "4,7", "1,2,11,6,9,5,12"};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            IndexDayActivity day = follow(IndexDayActivity.class);
            awaitIds(fragment(day, IndexListFragment.class), jobs[i]);
            // Only the weekly list (i == 1) shows the explanation link, which opens a page under
            // API with the URL in the "url" extra.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, day.findViewById(R.id.shuoming).getVisibility());
            if (i == 1) {
                click(day.findViewById(R.id.shuoming));
                assertEquals(API + "html/salary-explain.html", nextStarted().getStringExtra("url"));
            }
        }
    }

    @Test
    public void listsComeBackWhenTheSystemMakesTheirScreensAgain() {
        // after the process ended, the weekly list from its Intent alone
        click(open(MainActivity.class).findViewById(R.id.index_offline));
        Intent weekly = nextStarted();
        // Clearing the static field mimics a new process that lost it, so the weekly list must
        // come from the Intent alone.
        IndexDayActivity.type = null;
        awaitIds(fragment(open(IndexDayActivity.class, weekly), IndexListFragment.class), "4,7");
        // a turned screen, with its search and its stores
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        ((EditText) search.get().findViewById(R.id.search_edit)).setText("司机");
        click(search.get().findViewById(R.id.search_button));
        awaitIds(fragment(search.get(), IndexListFragment.class), "11");
        // After recreation, the search fragment must still show the last keyword's result.
        search.recreate();
        awaitIds(fragment(search.get(), IndexListFragment.class), "11");
        ActivityController<OfflineShopActivity> shop = Robolectric.buildActivity(OfflineShopActivity.class).setup();
        shop.recreate();
        await("stores", () -> ((RecyclerView) fragment(shop.get(), OffLinelistFragment.class).getView()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRefusedPhonePermissionIsNotAskedForAgainAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = open(MainActivity.class);
        // The refusal must be asked once on MainActivity, and then again on the day list it opens.
        refuseThePhone(main);
        click(main.findViewById(R.id.index_SignIn));
        refuseThePhone(follow(IndexDayActivity.class));
    }

    /** Refuses in the system's permission dialog that the activity opened; it asks no more at once. */
    private static void refuseThePhone(Activity activity) {
        // settle() lets the activity make its permission request before the started intents are
        // read.
        settle();
        Intent dialog = permissionDialog();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(dialog.getStringArrayExtra(NAMES)));
        // Delivers a denied result under the platform's permission result extras, as the system
        // dialog would.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra(NAMES, dialog.getStringArrayExtra(NAMES))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        settle();
        assertEquals("没有权限不行啊大佬", ShadowToast.getTextOfLatestToast());
        // No second request follows the refusal right away.
        assertNull(permissionDialog());
    }

    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The permission dialog the app opened since the last look, or null. */
    private static Intent permissionDialog() {
        Intent dialog = null;
        // Drains every intent started since the last look and keeps the last permission request,
        // so other started activities are used up too.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) dialog = i;
        }
        return dialog;
    }

    @Test
    public void refersAFriend() {
        loginDemo();
        click(open(MainActivity.class).findViewById(R.id.youjiang));
        RecommendInformationActivity form = follow(RecommendInformationActivity.class);
        ((EditText) form.findViewById(R.id.name)).setText("孙磊");
        ((EditText) form.findViewById(R.id.phone)).setText("13500000009");
        click(form.findViewById(R.id.submit));
        await("referral stored", form::isFinishing);
        // The new referral is the last record, stored under the isRecommendedName key.
        assertEquals("孙磊", backend.store.recommendations.get(backend.store.recommendations.size() - 1).getString("isRecommendedName"));
    }

    @Test
    public void aRefusedReferralIsShownAndTheFormStays() {
        loginDemo();
        RecommendInformationActivity form = open(RecommendInformationActivity.class);
        ((EditText) form.findViewById(R.id.name)).setText("李建国");
        ((EditText) form.findViewById(R.id.phone)).setText("13900000001");
        // The refused submit must add no record, so the count is taken first.
        int before = backend.store.recommendations.size();
        click(form.findViewById(R.id.submit));
        await("refusal shown", () -> "该手机号已注册，不能推荐".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(before, backend.store.recommendations.size());
    }

    @Test
    public void signsInOnceADay() {
        loginDemo();
        int signIns = backend.store.signIns.size();
        SignInActivity sign = open(SignInActivity.class);
        TextView state = sign.findViewById(R.id.sign_state);
        // The seed gives three days in a row; signing in makes it four with 130 points.
        await("state", () -> state.getText().toString().startsWith("今日未签到，已连续签到3天"));
        click(sign.findViewById(R.id.sign_btn));
        await("signed", () -> state.getText().toString().startsWith("今日已签到，已连续签到4天，积分130"));
        assertFalse(sign.findViewById(R.id.sign_btn).isEnabled());
        // performClick reaches the listener even on a disabled button. The backend's refusal then
        // shows as a toast, and only one sign-in is stored.
        click(sign.findViewById(R.id.sign_btn));
        await("refused", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(signIns + 1, backend.store.signIns.size());
    }

    @Test
    public void findsAStoreOnTheMap() {
        // intentTo starts the store list from MainActivity, which follow then opens.
        OfflineShopActivity.intentTo(open(MainActivity.class));
        OfflineShopActivity shop = follow(OfflineShopActivity.class);
        RecyclerView rv = fragment(shop, OffLinelistFragment.class).getView().findViewById(R.id.recyclerView);
        await("stores", () -> rv.getAdapter().getItemCount() == 2);
        // tap climbs from the name's TextView to the row that has the click listener.
        tap(rv, "蓝领驿站·黄岛店");
        OnlineXQActivity store = follow(OnlineXQActivity.class);
        assertEquals("黄岛区长江中路216号", ((TextView) store.findViewById(R.id.address)).getText().toString());
        click(store.findViewById(R.id.map));
        // The map screen must be centred on the store's stored coordinates, within 1e-9 degrees.
        MapStatus status = ((MapView) follow(MapActivity.class).findViewById(R.id.map)).getMap().getMapStatus();
        assertEquals(35.9606, status.target.latitude, 1e-9);
        assertEquals(120.1986, status.target.longitude, 1e-9);
        // another city through the city picker
        click(shop.findViewById(R.id.offline_address));
        Intent pick = shadowOf(shop).getNextStartedActivity();
        // Returns the city picker's choice under the "result" extra with result code 1.
        shadowOf(shop).receiveResult(pick, 1, new Intent().putExtra("result", "济南"));
        // Choosing a city replaces the list fragment, so the test waits for the new fragment's
        // view.
        await("济南 stores", () -> fragment(shop, OffLinelistFragment.class).getView() != null);
        RecyclerView jinan = fragment(shop, OffLinelistFragment.class).getView().findViewById(R.id.recyclerView);
        await("济南 store", () -> jinan.getAdapter().getItemCount() == 1);
        // The city label shows the chosen city, and that city's list has one store.
        assertEquals("济南", ((TextView) shop.findViewById(R.id.offline_address)).getText().toString());
    }
}
