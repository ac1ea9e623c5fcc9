package com.hz.bluecollar.MessageFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class MsgDetailsActivity extends BaseActivity {

    public static void intentTo(Context context, String msg, String date) {
        Intent intent = new Intent(context, MsgDetailsActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("date", date);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
