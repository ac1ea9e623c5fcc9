/*
 * Robolectric tests drive the home tab of MainActivity against the test backend, whose store each
 * test seeds, changes or reads. A test opens the screen and waits for the asynchronous loads to
 * finish. It then clicks views, pop-ups and dialogs. Last, it checks the order of job ids shown,
 * the intent the app started next, or the records the backend stored. Some tests change the store
 * before opening the activity so that the app reads the changed data. The main and home fields are
 * shared between the open step and the checks that follow.
 */
package com.hz.bluecollar.home;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.IndexFragment.API.IndexListAPI;
import com.hz.bluecollar.IndexFragment.API.IndexSizerAPI;
import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.IndexFragment.CitySelectActivity;
import com.hz.bluecollar.IndexFragment.HuodongDialogFragment;
import com.hz.bluecollar.IndexFragment.IndexFragment;
import com.hz.bluecollar.IndexFragment.JSHook;
import com.hz.bluecollar.IndexFragment.VersionDialogFragment;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import top.onehundred.ppapi.APIListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its list, banner, prompts, filters and city, and the job page it opens. */
public class HomeTabTest extends HomeCase {

    /**
     * Assigned by openHome or directly by a test before any step reads the tab's views or fields.
     */
    private MainActivity main;
    private IndexFragment home;

    /**
     * Opens MainActivity, takes its IndexFragment and waits until the list shows the seeded jobs
     * in the order 1,2,4,6,5,3,7, so the steps that follow work on a loaded first page.
     */
    private void openHome() {
        main = open(MainActivity.class);
        home = fragment(main, IndexFragment.class);
        awaitIds(home, "1,2,4,6,5,3,7");
    }

    @Test
    public void browsesQingdaoJobsAndOpensABanner() {
        openHome();
        // The first child of banner_top is the pager, and its pages exist only after layout, so
        // the wait polls the laid-out child count.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_top)).getChildAt(0);
        await("banner", () -> layout(pager).getChildCount() > 0);
        // A click on the first page must both start an activity whose url extra is the banner link
        // and make the backend store one click record with that same link.
        click(pager.getChildAt(0));
        assertEquals(API + "html/bunner_intro3.html", nextStarted().getStringExtra("url"));
        await("click recorded", () -> backend.store.clicks.size() == 1);
        assertEquals(API + "html/bunner_intro3.html", backend.store.clicks.get(0).getString("link"));
        // the seeded version is the app's own: no update prompt
        assertNull(fragment(main, VersionDialogFragment.class));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds eight copies of job 2 with ids 20 to 27 and rec values 20 down to 13. The first
        // page is then expected to hold ten ids (the seven seeded plus 20, 21, 22), and the next
        // page the remaining five.
        for (int i = 0; i < 8; i++) {
            // Each put goes to the clone, so the seeded job 2 keeps its own id and rec.
            JSONObject job = (JSONObject) backend.store.jobs.get(2).clone();
            job.put("id", "2" + i);
            job.put("rec", 20 - i);
            backend.store.jobs.add(job);
        }
        // openHome is not used here because it waits for exactly the seven seeded ids, which no
        // longer match once the extra jobs exist.
        main = open(MainActivity.class);
        home = fragment(main, IndexFragment.class);
        awaitIds(home, "1,2,4,6,5,3,7,20,21,22");
        ((RecyclerView) home.getView().findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        awaitIds(home, "1,2,4,6,5,3,7,20,21,22,23,24,25,26,27");
    }

    @Test
    public void promotionOpensItsPage() {
        openHome();
        // The promotion dialog is expected to be showing once the tab has loaded, and tapping its
        // image starts a page that carries both a title and a url.
        click(fragment(main, HuodongDialogFragment.class).getDialog().findViewById(R.id.img));
        Intent page = nextStarted();
        assertEquals("限时瓜分一百万", page.getStringExtra("title"));
        assertEquals(API + "html/bunner_intro3.html", page.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionPromptsAForcedUpdate() {
        // A higher versionCode with forceUpdate "1" should bring up a prompt that cannot be closed
        // (the close view is GONE) and whose update button starts a download.
        backend.store.version.put("versionCode", "1.0.1");
        backend.store.version.put("forceUpdate", "1");
        main = open(MainActivity.class);
        // The prompt shows only after the version answer arrives, so the test polls for the
        // fragment before it reads the dialog.
        await("prompt", () -> fragment(main, VersionDialogFragment.class) != null);
        View dialog = fragment(main, VersionDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("岗位筛选更快\n修复已知问题\n", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        click(dialog.findViewById(R.id.update));
        // The shadow DownloadManager counts enqueued requests, so a count of one means the update
        // click started exactly one download.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void recordsTheLoginTime() {
        // Logging in first gives the app a user to report; the stored record must carry userId
        // 10001 and type "1".
        loginDemo();
        open(MainActivity.class);
        await("login time", () -> !backend.store.loginTimes.isEmpty());
        assertEquals("10001", backend.store.loginTimes.get(0).getString("userId"));
        assertEquals("1", backend.store.loginTimes.get(0).getString("type"));
    }

    @Test
    public void theLocatedCitysDistrictAndTagNarrowTheList() {
        // The welcome screen finishes once it has stored a location, and the home tab then reads
        // that location, showing 青岛市 without any toast.
        WelcomeActivity welcome = open(WelcomeActivity.class);
        await("location stored", welcome::isFinishing);
        openHome();
        assertEquals("青岛市", ((TextView) main.findViewById(R.id.index_address)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The filter options load separately from the list, so the test waits until more than one
        // district entry exists before opening the pop-up.
        await("filters", () -> home.myAreaList.size() > 1);
        click(main.findViewById(R.id.tv_area));
        tap(popup(), "黄岛区");
        // The district narrows the list to 1,6, and the tag then narrows it further to 1, so each
        // filter applies on top of the one before.
        awaitIds(home, "1,6");
        click(main.findViewById(R.id.tv_type));
        tap(popup(), "日结");
        awaitIds(home, "1");
    }

    @Test
    public void sortEducationAndSalaryNarrowTheList() {
        openHome();
        await("filters", () -> !home.xinziList.isEmpty());
        click(main.findViewById(R.id.tv_sort));
        tap(popup(), "薪资最高");
        // Sorting by highest salary reorders all seven seeded jobs without dropping any.
        awaitIds(home, "6,2,4,1,5,7,3");
        click(main.findViewById(R.id.tv_more));
        View more = popup();
        // Both choices are made in the same pop-up view, and only the confirm click applies them
        // together, which leaves jobs 2 and 3.
        tap(more, "初中及以下");
        tap(more, "3k~5k");
        click(more.findViewById(R.id.tv_confirm));
        awaitIds(home, "2,3");
        // reopened and confirmed as it is, the pop-up keeps the ids of the choices it shows
        click(main.findViewById(R.id.tv_more));
        click(popup().findViewById(R.id.tv_confirm));
        assertEquals("1", home.xueli_id);
        assertEquals("2", home.xinzi_id);
    }

    @Test
    public void theTypeFilterSendsTheIdsOfTheTagsItShowsChosen() {
        openHome();
        await("filters", () -> home.myTypeList.size() > 1);
        click(main.findViewById(R.id.tv_type));
        // After both taps biaoqian_id holds only "3", so choosing 全部职位 adds no id of its own.
        tap(popup(), "全部职位");
        tap(popup(), "日结");
        assertEquals("3", home.biaoqian_id);
        click(popup().findViewById(R.id.tv_confirm));
        // reopened, it keeps the id of the tag it shows chosen
        click(main.findViewById(R.id.tv_type));
        // Adding 包吃住 appends its id after the one that was kept, which gives "3,1".
        tap(popup(), "包吃住");
        assertEquals("3,1", home.biaoqian_id);
    }

    @Test
    public void aListOrFilterRequestRunAgainReadsItsNewAnswer() {
        // Both requests are built outside any screen, with the application context and the city 青岛
        // set by hand.
        IndexListAPI jobs = new IndexListAPI(RuntimeEnvironment.getApplication(), "1");
        IndexSizerAPI filters = new IndexSizerAPI(RuntimeEnvironment.getApplication(), "1");
        jobs.city = filters.city = "青岛";
        final List<String> answers = new ArrayList<>();
        APIListener listener = new APIListener() {
            @Override
            public void onSuccess(String data) {
                answers.add("ok");
            }

            @Override
            public void onFail(int code, String message) {
                answers.add(message);
            }
        };
        // Each request object is run twice. The second run on the same object must also succeed
        // and leave list and typeList as one answer describes.
        for (int run = 0; run < 2; run++) {
            jobs.doGet(listener);
            filters.doGet(listener);
        }
        // The callbacks arrive asynchronously, so the test waits for all four answers; a failure
        // would put its message into the joined string in place of "ok".
        await("answers", () -> answers.size() == 4);
        assertEquals("ok,ok,ok,ok", String.join(",", answers));
        assertEquals(1, jobs.list.size());
        assertEquals("全部职位,包吃住,五险一金,日结,周末双休,长白班,无需经验", names(filters.typeList));
    }

    /**
     * Joins the names of the values with commas so that a whole list compares as one string; an
     * empty list gives "".
     */
    private static String names(List<IndexSizerBean.ValueBean> values) {
        List<String> out = new ArrayList<>();
        for (IndexSizerBean.ValueBean v : values) out.add(v.name);
        return String.join(",", out);
    }

    @Test
    public void choosingACityReloadsItsJobs() {
        openHome();
        click(main.findViewById(R.id.index_address));
        // A null province picks the city straight from the grid as it is first shown.
        chooseCity(null, "济南");
        awaitIds(home, "9,8,10");
        assertEquals("济南", ((TextView) main.findViewById(R.id.index_address)).getText().toString());
        // a city picked after its province; one with no jobs falls back to 青岛 and its districts
        click(main.findViewById(R.id.index_address));
        chooseCity("山东", "烟台");
        awaitIds(home, "1,2,4,6,5,3,7");
        assertEquals("青岛", ((TextView) main.findViewById(R.id.index_address)).getText().toString());
        await("青岛's districts", () -> home.myAreaList.size() == 6);
        click(main.findViewById(R.id.tv_area));
        tap(popup(), "黄岛区");
        awaitIds(home, "1,6");
    }

    /**
     * Expects the caller to have clicked the address view already, since it follows the activity
     * that click started. If a province is given, it is tapped first, and the grid must then hold
     * exactly that province's cityList from the store. The picker must finish as soon as the city
     * is tapped.
     */
    private CitySelectActivity chooseCity(String province, String city) {
        CitySelectActivity select = follow(CitySelectActivity.class);
        RecyclerView grid = select.findViewById(R.id.city_recyclerview);
        await("cities", () -> grid.getAdapter() != null);
        if (province != null) {
            tap(select.findViewById(R.id.listview), province);
            assertEquals(Store.find(backend.store.provinces, "province", province).getJSONArray("cityList").size(),
                    grid.getAdapter().getItemCount());
        }
        tap(grid, city);
        assertTrue(select.isFinishing());
        return select;
    }

    @Test
    public void aJobOpensItsPage() {
        loginDemo();
        openHome();
        // Row 1 is the second row, which in the seeded order is job 2, so the loaded URL carries
        // id=2 and the logged-in user_id 10001.
        RecyclerView rv = home.getView().findViewById(R.id.recyclerView);
        click(layout(rv).getChildAt(1));
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals(PORTAL + "wap/index.php?c=job&a=view&id=2&user_id=10001",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void sharingAJobEarnsPoints() {
        loginDemo();
        // The store's own user object is kept, so reading points from it later shows the backend's
        // update without fetching it again.
        JSONObject user = backend.store.user("10001");
        int points = user.getIntValue("points");
        // The job page is opened straight from the intent newIntent builds, so the test does not
        // go through the list.
        WebViewActivity web = open(WebViewActivity.class, WebViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                "港口装卸工", PORTAL + "wap/index.php?c=job&a=view&id=1&user_id=10001"));
        // what the job page's share button calls
        ((JSHook) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android"))
                .shareJob(PORTAL + "wap/index.php?c=job&a=view&id=1", "港口装卸工", "包吃住 日结", API + "img/logo-port.png", "1");
        // Tapping that option in the share dialog makes the app report the share, which the
        // backend stores with jobId "1" and credits 5 points.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        await("share recorded", () -> backend.store.shares.size() == 1);
        assertEquals("1", backend.store.shares.get(0).getString("jobId"));
        assertEquals(points + 5, user.getIntValue("points"));
    }
}
