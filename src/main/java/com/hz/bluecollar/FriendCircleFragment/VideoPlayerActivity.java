package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class VideoPlayerActivity extends BaseActivity {

    public static void intentTo(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
