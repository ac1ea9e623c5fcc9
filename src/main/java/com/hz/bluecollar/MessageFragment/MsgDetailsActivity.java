/*
 * Shows one message's date and text in two views: intentTo puts both strings into the Intent under
 * "msg" and "date", and onCreate reads them back by those same keys, so the two sides must keep
 * the keys in step.
 */
package com.hz.bluecollar.MessageFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

/** One message in full: its text and its date, as the caller hands them in. */
public class MsgDetailsActivity extends BaseActivity {

    public static void intentTo(Context context, String msg, String date) {
        Intent intent = new Intent(context, MsgDetailsActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("date", date);
        // FLAG_ACTIVITY_NEW_TASK lets the start work when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_details);
        ((TextView) findViewById(R.id.msg_date)).setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.msg_text)).setText(getIntent().getStringExtra("msg"));
    }
}
