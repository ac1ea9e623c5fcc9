/*
 * Robolectric tests check the pages reached from the Me tab while logged in as user 10001. Each
 * test opens MainActivity on that tab and follows a click into a screen. It then fills in or reads
 * that screen and checks the backend store or the HTML the backend serves. Web pages are checked
 * twice: once by the URL the WebView last loaded and once by the content fetched over HTTP from
 * that same URL. Form screens count as done only once the store holds the record and the screen is
 * finishing.
 */
package com.hz.bluecollar.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.FeedbackAcitivity;
import com.hz.bluecollar.mineFragment.MineFriendActivity;
import com.hz.bluecollar.mineFragment.TeamWorkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MinePagesTest extends MeTestCase {

    /** Opens the page the click started and returns what the backend serves there. */
    private String page(MainActivity main, int id, String url) throws Exception {
        WebViewActivity web = follow(main, id, WebViewActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        return fetch(url);
    }

    @Test
    public void theTeamFormIsStoredAndCountedOnTheCooperationPage() throws Exception {
        loginDemo();
        TeamWorkActivity form = follow(openMine(), R.id.mine_hezuo, TeamWorkActivity.class);
        type(form, R.id.name, "赵经理");
        // An invalid number must be refused with a toast before anything reaches the backend; the
        // valid number that follows lets the submit go through.
        type(form, R.id.phone, "12345");
        type(form, R.id.job, "青岛建工劳务");
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.phone, "13512345678");
        settle();
        form.findViewById(R.id.submit).performClick();
        await("stored", () -> backend.store.teamForms.size() == 1 && form.isFinishing());
        JSONObject stored = backend.store.teamForms.get(0);
        // Joins the three stored fields with spaces so that one assertion checks them all.
        assertEquals("赵经理 13512345678 青岛建工劳务", stored.getString("keyPerson") + " " + stored.getString("keyPhone") + " " + stored.getString("companyName"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        settle();
        form.findViewById(R.id.look_more).performClick();
        Intent more = nextStarted();
        // The link is built from the api_host resource, and the page served there must count the
        // one form just stored.
        String url = form.getString(R.string.api_host) + "html/cooperation.html";
        assertEquals(url, more.getStringExtra("url"));
        assertTrue(fetch(url).contains("已有 1 家企业"));
    }

    @Test
    public void thePointsMallShowsMyPoints() throws Exception {
        loginDemo();
        MainActivity main = openMine();
        // The mall URL carries user_id 10001, and the served page must show that user's current
        // points from the store.
        String html = page(main, R.id.shopping, main.getString(R.string.portal_host) + "wap/index.php?c=redeem&user_id=10001");
        assertTrue(html.contains("我的积分：<b>" + backend.store.user("10001").getIntValue("points") + "</b>"));
    }

    @Test
    public void myJobsShowsTheJobsIAppliedFor() throws Exception {
        loginDemo();
        MainActivity main = openMine();
        String html = page(main, R.id.job, main.getString(R.string.portal_host) + "wap/member/index.php?c=collect&back=1&user_id=10001");
        // The served page must list the name of job 2 from the store.
        assertTrue(html.contains(Store.find(backend.store.jobs, "id", "2").getString("name")));
    }

    /**
     * Builds and binds a holder for position 0 outside layout, so the row can be read even if the
     * list has not drawn it. The caller must make sure the adapter has at least one item.
     */
    private static String firstRow(MineFriendActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.item_friend_msg_talk)).getText().toString();
    }

    @Test
    public void myPostsAndThePostsIJoined() {
        loginDemo();
        MineFriendActivity mine = follow(openMine(), R.id.mine_friend, MineFriendActivity.class);
        // The expected text is the content of post 53 passed through Store.unescape, which is the
        // form the row is compared against.
        String own = Store.unescape(Store.find(backend.store.posts, "id", "53").getString("content"));
        await("my posts", () -> ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals(own, firstRow(mine));

        mine.findViewById(R.id.tab_tixina).performClick();
        String liked = Store.unescape(Store.find(backend.store.posts, "id", "51").getString("content"));
        // Switching tabs can leave the list or its adapter absent for a moment, so each poll looks
        // the list up again and checks it for null before counting rows.
        await("posts I joined", () -> {
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && liked.equals(firstRow(mine));
        });
    }

    @Test
    public void myPostsShowAgainWhenTheSystemRecreatesTheScreen() {
        loginDemo();
        // Built without going through the Me tab; recreate tears the screen down and builds it
        // again, after which its single post must load once more.
        ActivityController<MineFriendActivity> mine = Robolectric.buildActivity(MineFriendActivity.class).setup();
        mine.recreate();
        await("my posts", () -> {
            RecyclerView list = mine.get().findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void feedbackIsStored() {
        loginDemo();
        FeedbackAcitivity feedback = follow(openMine(), R.id.mine_talk, FeedbackAcitivity.class);
        RadioGroup category = feedback.findViewById(R.id.category);
        // The third radio button is checked, and it must be stored as category "2".
        category.check(category.getChildAt(2).getId());
        type(feedback, R.id.details, "希望增加夜班岗位");
        feedback.findViewById(R.id.submit).performClick();
        await("stored", () -> backend.store.feedback.size() == 1 && feedback.isFinishing());
        JSONObject stored = backend.store.feedback.get(0);
        assertEquals("10001 2 希望增加夜班岗位", stored.getString("userId") + " " + stored.getString("category") + " " + stored.getString("details"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceIsCalledAfterConfirming() {
        loginDemo();
        MainActivity main = openMine();
        main.findViewById(R.id.call).performClick();
        // clickText returns true only when a view shows 确定 and handles the click. The call intent
        // follows, and the dialog must no longer be showing.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
