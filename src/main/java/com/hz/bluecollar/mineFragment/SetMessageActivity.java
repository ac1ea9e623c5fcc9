/*
 * Loads the user's three notification switches from the server and posts each change the user
 * makes, keeping a fourth "all" switch in step with the other three. initdata fetches a list whose
 * first three entries give each type's status and id; the ids are stored in id1 to id3 and later
 * passed to send. Every checked-change listener first returns unless its switch is pressed. As a
 * result, setChecked calls made in code, whether by initdata's callback or by another listener,
 * never trigger a post. The all switch posts once with type "0", and each single switch posts its
 * own type "1", "2" or "3" with its stored id.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.API.MsgSendAPI;
import com.hz.bluecollar.mineFragment.API.MsgSetAPI;
import com.hz.bluecollar.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class SetMessageActivity extends AppCompatActivity {

    //配送状态
    @BindView(R.id.send_msg)
    Switch sendMsg;
    //收益通知
    @BindView(R.id.money_msg)
    Switch moneyMsg;
    //平台通知
    @BindView(R.id.terrace_msg)
    Switch terraceMsg;
    //全选
    @BindView(R.id.all_msg)
    Switch allMsg;

    /**
     * Server ids of list entries 0, 1 and 2, matching the send, money and terrace switches. They
     * stay null until initdata succeeds and are passed to send as they are.
     */
    private String id1;
    private String id2;
    private String id3;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context,SetMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_message);
        ButterKnife.bind(this);

        initdata();

        allMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked called in code also fires this listener, but isPressed is false then,
                // so only a touch gets past this check.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Copies the new state to all three switches and sends one request with type "0"
                // and an empty id, rather than three separate ones.
                if (allMsg.isChecked()) {
                    sendMsg.setChecked(true);
                    moneyMsg.setChecked(true);
                    terraceMsg.setChecked(true);
                    send("0","1","");
                } else {

                    sendMsg.setChecked(false);
                    moneyMsg.setChecked(false);
                    terraceMsg.setChecked(false);
                    send("0","0","");
                }
            }
        });
        sendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (sendMsg.isChecked()) {
                    // The all switch turns on only when the other two are already on. For example,
                    // turning send on while money is on and terrace is off leaves all unchanged.
                    if (moneyMsg.isChecked() && terraceMsg.isChecked()) {
                        allMsg.setChecked(true);
                    }
                    send("1","1",id1);
                } else {
                    // The mirror rule: all turns off only once none of the three is on.
                    if (!moneyMsg.isChecked() && !terraceMsg.isChecked()) {
                        allMsg.setChecked(false);
                    }
                    send("1","0",id1);
                }
            }
        });
        moneyMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (moneyMsg.isChecked()) {
                    if (sendMsg.isChecked() && terraceMsg.isChecked()) {
                        allMsg.setChecked(true);
                    }
                    send("2","1",id2);
                } else {
                    if (!sendMsg.isChecked() && !terraceMsg.isChecked()) {
                        allMsg.setChecked(false);
                    }
                    send("2","0",id2);
                }
            }
        });
        terraceMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (terraceMsg.isChecked()) {
                    if (sendMsg.isChecked() && moneyMsg.isChecked()) {
                        allMsg.setChecked(true);
                    }
                    send("3","1",id3);
                } else {
                    if (!sendMsg.isChecked() && !moneyMsg.isChecked()) {
                        allMsg.setChecked(false);
                    }
                    send("3","0",id3);
                }
            }
        });



    }

    /**
     * Posts one setting change. mesType picks the setting ("0" for all, "1" to "3" for a single
     * one), and status is "1" for on and "0" for off. Both callbacks are empty, so after a failed
     * post the switch keeps showing the new state.
     */
    private void send(String mesType, String status, String id) {
        MsgSendAPI api = new MsgSendAPI(this);
        api.userId = User.getInstance().uid;
        api.status = status;
        api.mesType = mesType;
        api.id = id;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Requests the stored settings for the current user and applies them to the switches.
     */
    private void initdata() {
        MsgSetAPI api = new MsgSetAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Reads indices 0 to 2 directly. If "list" is missing, or an entry or its
                    // "status" is absent, a JSONException is thrown before any switch is set, and
                    // it is caught below.
                    JSONArray array = jsonObject.getJSONArray("list");
                    String send = array.getJSONObject(0).getString("status");
                    String money = array.getJSONObject(1).getString("status");
                    String ter = array.getJSONObject(2).getString("status");
                    id1 = array.getJSONObject(0).getString("id");
                    id2 = array.getJSONObject(1).getString("id");
                    id3 = array.getJSONObject(2).getString("id");
                    // The all switch is off only when all three statuses are "0". Any other mix,
                    // such as "1","0","0", turns it on.
                    if (send.equals("0")&& money.equals("0")&&ter.equals("0")) {
                        allMsg.setChecked(false);
                    }else{
                        allMsg.setChecked(true);
                    }
                    // Any status other than "1", not only "0", shows the switch as off.
                    if (send.equals("1")) {
                        sendMsg.setChecked(true);
                    } else {
                        sendMsg.setChecked(false);
                    }
                    if (money.equals("1")) {
                        moneyMsg.setChecked(true);
                    } else {
                        moneyMsg.setChecked(false);
                    }
                    if (ter.equals("1")) {
                        terraceMsg.setChecked(true);
                    } else {
                        terraceMsg.setChecked(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });

    }
}
