/*
 * Both fields are sent exactly as typed, with no check here. Empty or malformed values reach
 * RecommendAPI, and only its failure message, shown as a toast, tells the user; the form stays
 * filled. On success a toast confirms and the activity finishes.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hz.bluecollar.IndexFragment.API.RecommendAPI;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import top.onehundred.ppapi.APIListener;

/**
 * Refer a friend for a reward: the friend's name and mobile go to RecommendAPI for the logged-in
 * user; a refusal is shown and the form stays open.
 */
public class RecommendInformationActivity extends BaseActivity {

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, RecommendInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_information);
        // Declared final so the click listener can read the current text at each press.
        final EditText name = findViewById(R.id.name);
        final EditText phone = findViewById(R.id.phone);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new RecommendAPI is built on each press, so tapping again while a request runs
                // sends a second one.
                RecommendAPI api = new RecommendAPI(getContext());
                api.userId = User.getInstance().uid;
                api.isRecommendedName = name.getText().toString();
                api.isRecommendedMobile = phone.getText().toString();
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Uses the application context because finish() follows at once, so the
                        // toast is not tied to the closing activity.
                        ToastUtil.Toastcenter(getApplication(), "推荐成功");
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        ToastUtil.Toastcenter(getContext(), message);
                    }
                });
            }
        });
    }
}
