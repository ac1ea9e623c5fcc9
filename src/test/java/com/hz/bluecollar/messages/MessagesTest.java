/*
 * Tests the messages tab, the per-type category screens, the details screen, opened-notification
 * routing and the unread count, driving real activities under Robolectric against the backend's
 * message store. The helpers open MainActivity on the messages tab, lay a RecyclerView out at a
 * fixed size so its rows exist as child views, and read one TextView from each row once the
 * adapter reports an expected item count. Most tests log in with the demo user first, and the
 * store's messages for that user fix the expected rows and counts. Started activities are read
 * back with nextStarted and opened by hand with open.
 */
package com.hz.bluecollar.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.MessageFragment.LookMsgAPI;
import com.hz.bluecollar.MessageFragment.MsgActivity;
import com.hz.bluecollar.MessageFragment.MsgDetailsActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import top.onehundred.ppapi.APIListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestCase {

    /** MainActivity on the messages tab. */
    private static MainActivity messagesTab() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tab_message).performClick();
        // Lets the tab switch and the list's first load run before any caller looks up views
        // inside the container.
        settle();
        return main;
    }

    private static RecyclerView list(Activity activity, int containerId) {
        // Returns null while the container has no recyclerView yet, which is what the await in
        // rows polls for.
        View container = activity.findViewById(containerId);
        RecyclerView rv = container.findViewById(R.id.recyclerView);
        if (rv != null) {
            // A measure and layout pass at a fixed 1080x1920 size makes the adapter bind rows as
            // child views, so getChildAt has something to read.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv;
    }

    /** The texts of one view of each row, once the list holds count rows. */
    private static List<String> rows(Activity activity, int containerId, int count, int viewId) {
        // The wait compares the adapter's item count, not the child count, so a list that has
        // loaded but holds a different number of rows keeps the wait going.
        await("a list of " + count, () -> list(activity, containerId) != null
                && list(activity, containerId).getAdapter().getItemCount() == count);
        RecyclerView rv = list(activity, containerId);
        List<String> texts = new ArrayList<>();
        // Only rows laid out within the 1920-pixel height become children, so the returned list
        // can be shorter than count when rows are tall.
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    private JSONObject message(String id) {
        // Looks up a stored message by its "id" field, so assertions compare the screen with the
        // backend's own data.
        return Store.find(backend.store.messages, "id", id);
    }

    @Test
    public void tabListsAllMyMessagesNewestFirstAndOneOpensInFull() {
        loginDemo();
        MainActivity main = messagesTab();
        assertEquals(Arrays.asList("简历投递失败", "工资到账", "简历投递成功", "平台公告"),
                rows(main, R.id.container, 4, R.id.tv_content));

        // The first row is the newest message, and the detail assertions below show that it is the
        // one with id "82".
        list(main, R.id.container).getChildAt(0).performClick();
        // Robolectric records startActivity instead of launching, so the intent is taken and the
        // details screen is opened from it by hand.
        Intent started = nextStarted();
        assertEquals(MsgDetailsActivity.class.getName(), started.getComponent().getClassName());
        MsgDetailsActivity details = open(MsgDetailsActivity.class, started);
        assertEquals(message("82").getString("details"), ((TextView) details.findViewById(R.id.msg_text)).getText().toString());
        assertEquals(message("82").getString("createTime"), ((TextView) details.findViewById(R.id.msg_date)).getText().toString());
    }

    @Test
    public void categoryListsOnlyItsOwnMessages() {
        loginDemo();
        messagesTab().findViewById(R.id.ll_delivery).performClick();
        Intent started = nextStarted();
        // The delivery category passes its type as the string "1", which the category screen
        // filters by.
        assertEquals("1", started.getStringExtra("type"));
        MsgActivity delivery = open(MsgActivity.class, started);
        assertEquals(Arrays.asList("简历投递失败", "简历投递成功"), rows(delivery, R.id.msg_fragment, 2, R.id.tv_content));
        // The same two rows are read again, this time for their status view.
        assertEquals(Arrays.asList("投递失败", "投递成功"), rows(delivery, R.id.msg_fragment, 2, R.id.tv_status));
    }

    @Test
    public void recreatedCategoryScreenKeepsTheTypeOfItsIntent() {
        loginDemo();
        messagesTab().findViewById(R.id.ll_delivery).performClick();
        nextStarted();
        // A separate category screen for type "3" is built directly; the delivery intent taken
        // above is not used for it.
        Intent platform = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("type", "3");
        ActivityController<MsgActivity> screen = Robolectric.buildActivity(MsgActivity.class, platform).setup();
        settle();
        // Recreating destroys and rebuilds the activity with the same intent, so the single row
        // expected below shows the type was read from that intent again.
        screen.recreate();
        assertEquals(Arrays.asList("平台公告"), rows(screen.get(), R.id.msg_fragment, 1, R.id.tv_content));
    }

    @Test
    public void refreshedRowsShowOnlyTheirOwnStatus() {
        loginDemo();
        messagesTab().findViewById(R.id.ll_delivery).performClick();
        MsgActivity delivery = open(MsgActivity.class, nextStarted());
        // Waiting for the first two rows here makes the third row below come from the refresh, not
        // from the initial load.
        rows(delivery, R.id.msg_fragment, 2, R.id.tv_status);
        backend.store.message("10001", "1", "简历已查看", "企业已查看您的简历。");
        // The new message loses its status field, so its row must show empty text rather than a
        // status bound earlier into a reused row view.
        backend.store.messages.get(backend.store.messages.size() - 1).remove("status");
        ((ListPagingFragment) delivery.getSupportFragmentManager().findFragmentById(R.id.msg_fragment)).refreshData();
        // refreshData reloads the list; the added message shows first with an empty status, ahead
        // of the two older ones.
        assertEquals(Arrays.asList("", "投递失败", "投递成功"), rows(delivery, R.id.msg_fragment, 3, R.id.tv_status));
    }

    @Test
    public void loggedOutTabPromptsLoginAndACategoryShowsTheRefusal() {
        MainActivity main = messagesTab();
        // Without a login the tab shows the emple view and hides the list container.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emple).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container).getVisibility());
        main.findViewById(R.id.emple).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        settle();
        main.findViewById(R.id.ll_platform).performClick();
        MsgActivity platform = open(MsgActivity.class, nextStarted());
        // The category screen still opens when logged out; the backend's refusal reaches the user
        // as a toast.
        await("the refusal", () -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the adapter holds no rows.
        assertEquals(0, list(platform, R.id.msg_fragment).getAdapter().getItemCount());
    }

    private static Intent push(String extra) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage restricts the broadcast to this app's own receivers, and the JSON payload
        // travels in the extra.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling the main looper delivers the broadcast so the receiver has run before nextStarted
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void openedNotificationOpensTheScreenItsExtrasName() {
        // Type 0 opens the details screen with value as its text; type 1 opens the web view on
        // value; type 2 opens MainActivity on tab 0.
        Intent started = push("{\"type\":0,\"value\":\"今晚系统维护\"}");
        MsgDetailsActivity details = open(MsgDetailsActivity.class, started);
        assertEquals("今晚系统维护", ((TextView) details.findViewById(R.id.msg_text)).getText().toString());

        // The page URL is built from the api_host resource so it matches the host the app itself
        // uses.
        String page = RuntimeEnvironment.getApplication().getString(R.string.api_host) + "html/term-service.html";
        started = push("{\"type\":1,\"value\":\"" + page + "\"}");
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra("url"));

        started = push("{\"type\":2}");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("tab", -1));

        // An unknown type and a payload that is not JSON both start nothing, so push returns null.
        assertNull(push("{\"type\":5}"));
        assertNull(push("not json"));
    }

    private int unread() {
        // Calls the unread-count API directly with the logged-in user's uid, outside any screen.
        LookMsgAPI api = new LookMsgAPI(RuntimeEnvironment.getApplication());
        api.uid = User.getInstance().uid;
        // A one-element array lets the anonymous listener hand its result out of the callback.
        final String[] got = {null};
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String data) {
                got[0] = data;
            }

            @Override
            public void onFail(int code, String message) {
                // A failed request throws, so the test fails rather than waiting on a null result.
                throw new AssertionError(message);
            }
        });
        await("the unread count", () -> got[0] != null);
        // fastjson's getIntValue reads the "count" field as an int, giving 0 when it is absent.
        return JSON.parseObject(got[0]).getIntValue("count");
    }

    @Test
    public void unreadCountFollowsTheBackendAndDropsOnceListed() {
        loginDemo();
        // The demo user starts with three unread messages in the store.
        assertEquals(3, unread());
        // Listing the tab's four rows is what marks them read on the backend, so the next count is
        // 0.
        rows(messagesTab(), R.id.container, 4, R.id.tv_content);
        assertEquals(0, unread());
        // Every stored message of user 10001 must now carry read set to true.
        for (JSONObject m : Store.where(backend.store.messages, "userId", "10001")) {
            assertEquals(true, m.getBooleanValue("read"));
        }
    }
}
