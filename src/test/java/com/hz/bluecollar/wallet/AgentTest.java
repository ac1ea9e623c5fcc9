/*
 * Drives the agent screens after a demo login, and reads the backend's store directly to check
 * what the app sent. One test opens the agent from the Me tab, checks the name, phone and
 * description shown, and expects a tap on the phone plus a confirm to start an ACTION_CALL to that
 * number. Another submits a change request twice: first without a reason category, expecting a
 * refusal and no new record, then with one, and reads the stored change and the history list. The
 * last test destroys the history screen while its request is held unanswered.
 */
package com.hz.bluecollar.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.AlterAgentActivity;
import com.hz.bluecollar.mineFragment.ChangeRecordActivity;
import com.hz.bluecollar.mineFragment.MyAgentActivity;
import com.hz.bluecollar.views.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgentTest extends WalletTestCase {

    @Test
    public void myAgentIsShownAndCalled() {
        loginDemo();
        MyAgentActivity agent = open(MyAgentActivity.class, fromMe(R.id.tv_my_agent));
        // The phone view is filled only once the agent answer has arrived, so the test waits on it
        // before it reads the name and the whole-screen text.
        await("agent", () -> text(agent, R.id.tv_phone).equals("13600000001"));
        assertEquals("赵经理", text(agent, R.id.tv_nick_name));
        assertTrue(shown(agent).contains("赵经理|13600000001|负责青岛片区的入职与售后|"));

        agent.findViewById(R.id.tv_phone).performClick();
        // A tap on the phone only opens a dialog; the call intent starts after the dialog's
        // confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL + " tel:13600000001", call.getAction() + " " + call.getData());
    }

    @Test
    public void anAgentChangeIsAskedForWithAReasonAndListedInTheHistory() {
        loginDemo();
        MyAgentActivity agent = open(MyAgentActivity.class);
        await("agent", () -> text(agent, R.id.tv_nick_name).equals("赵经理"));
        agent.findViewById(R.id.btn_change_agent).performClick();
        Intent started = nextStarted();
        // The change screen receives the agent's id, "1", in its extras, and the same id is
        // expected as agentId in the stored change.
        assertEquals("1", started.getStringExtra("id"));
        AlterAgentActivity alter = open(AlterAgentActivity.class, started);
        type(alter, R.id.agent_describe, "经纪人电话已停机");
        alter.findViewById(R.id.agent_submit).performClick();
        await("no reason refused", () -> "请选择变更原因".equals(ShadowToast.getTextOfLatestToast()));
        // The store already holds one change before this test, so a size of 1 means the refused
        // submit recorded nothing, and the accepted submit below lands at index 1.
        assertEquals(1, backend.store.agentChanges.size());

        ((RadioButton) alter.findViewById(R.id.agent_category_phone)).setChecked(true);
        alter.findViewById(R.id.agent_submit).performClick();
        await("asked", alter::isFinishing);
        JSONObject change = backend.store.agentChanges.get(1);
        // The phone-number radio is expected to be stored as category "0", and a new request with
        // status "1".
        assertEquals("10001|1|0|经纪人电话已停机|1", change.getString("userId") + "|" + change.getString("agentId") + "|"
                + change.getString("category") + "|" + change.getString("changeDescribe") + "|" + change.getString("status"));

        ((TitleView) agent.findViewById(R.id.titleView)).getRightTextView().performClick();
        ChangeRecordActivity history = open(ChangeRecordActivity.class, nextStarted());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        await("history", () -> list.getAdapter() != null);
        // There are two rows, the older change for 钱主管 and the one just made, and the screen text
        // shows the new one first with its category as the raw 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shown(history), shown(history).contains("经纪人:赵经理|申请原因：0|变更原因：经纪人电话已停机|已申请|经纪人:钱主管|"));
    }

    @Test
    public void theHistoryLeftBeforeItArrivesIsLetGo() {
        // There is no assertion, so the test passes unless a step throws: the screen's late answer
        // after it is destroyed, or the second login.
        loginDemo();
        // The backend answers nothing while its store is held, so the screen is gone first.
        synchronized (backend.store) {
            // The screen is created, shown and torn down while the lock is held, so its history
            // request is still unanswered when it is destroyed.
            Robolectric.buildActivity(ChangeRecordActivity.class).setup().pause().stop().destroy();
        }
        // Answered after the history, as the requests run in order.
        loginDemo();
    }
}
