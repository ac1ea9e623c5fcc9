/*
 * Checks that the typed text is not empty, then posts it through SendFriendAPi as the current user
 * with type "0". On success it shows a message and leaves the screen through onBackPressed. On
 * failure it shows the server's message and keeps the text, so the user can send again.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hz.bluecollar.FriendCircleFragment.API.SendFriendAPi;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import top.onehundred.ppapi.APIListener;

/**
 * Posts a dynamic of text alone: SendFriendAPi with type "0", so no file goes with it.
 */
public class UploadTextActivity extends BaseActivity {

    private EditText textEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_text);
        textEditText = findViewById(R.id.text_EditText);
        findViewById(R.id.text_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * The check runs on the raw, untrimmed text, so input made only of spaces passes and is
     * posted.
     */
    private void send() {
        if (textEditText.getText().toString().isEmpty()) {
            ToastUtil.Toastcenter(getContext(), "请输入你要发表的内容");
            return;
        }
        SendFriendAPi api = new SendFriendAPi(getContext());
        // The uid is read from the User singleton each time send runs, so the post goes under
        // whoever is logged in when the button is pressed.
        api.userId = User.getInstance().uid;
        api.content = textEditText.getText().toString();
        api.type = "0";
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String returnContent) {
                showMessage("发表成功");
                onBackPressed();
            }

            @Override
            public void onFail(int errorCode, String message) {
                showMessage(message);
            }
        });
    }
}
