/*
 * Builds one feedback request when the submit button is tapped, from the current user's id, the
 * typed text and the checked radio button. A success shows a confirmation and closes the screen. A
 * failure shows the server's message and leaves the form as it was, so the user can submit again.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.SendIdeaAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/**
 * 意见反馈: the category (in SendIdeaAPI's order) and the text, sent through SendIdeaAPI.
 */
public class FeedbackAcitivity extends BaseActivity {

    private RadioGroup category;
    private EditText details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        category = findViewById(R.id.category);
        details = findViewById(R.id.details);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendIdeaAPI api = new SendIdeaAPI(FeedbackAcitivity.this);
                api.userId = User.getInstance().uid;
                api.details = details.getText().toString();
                // The category is the checked button's position among the group's children, not
                // its view id: with the third child checked it is "2". With nothing checked the id
                // is -1, no view is found, and indexOfChild gives "-1".
                api.category = String.valueOf(category.indexOfChild(findViewById(category.getCheckedRadioButtonId())));
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String s) {
                        showMessage("提交成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showMessage(msg);
                    }
                });
            }
        });
    }
}
