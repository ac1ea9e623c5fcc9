package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class RecommendDetailsActivity extends BaseActivity {

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, RecommendDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
