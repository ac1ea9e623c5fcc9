/*
 * Hosts one IndexListFragment whose constructor arguments select one of three listings by the
 * "type" extra: "1" and "2" go in the eighth argument, and any other value puts "1" in the ninth
 * instead. The title changes to match. Type "2" also shows the shuoming link, which opens
 * WebViewActivity on the salary explanation page under api_host.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.views.TitleView;

public class IndexDayActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.shuoming)
    TextView shuoming;
    /**
     * The list to show, from the "type" extra of the Intent that intentTo builds, so that a screen
     * the system makes again after the process ended shows the same list.
     */
    public static String type;


    public static void intentTo(Context context, String type) {
        IndexDayActivity.type = type;
        Intent intent = new Intent(context, IndexDayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_day);
        ButterKnife.bind(this);
        // A missing extra leaves type null, and the equals call below then throws. Start this
        // screen through intentTo.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            title.setTitle("日日薪");
            // This runs on every onCreate, recreation included, and replace swaps any restored
            // fragment in the container for a new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new IndexListFragment("", "", "", "", "", "", "", "1", "", getContext())).commit();

        } else if (type.equals("2")) {
            title.setTitle("周周薪");
            shuoming.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new IndexListFragment("", "", "", "", "", "", "", "2", "", getContext())).commit();

        } else {
            title.setTitle("名企招聘");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new IndexListFragment("", "", "", "", "", "", "", "", "1", getContext())).commit();

        }
    }


    @OnClick(R.id.shuoming)
    public void onViewClicked() {
        WebViewActivity.intentTo(getContext(),"说明",getString(R.string.api_host) + "html/salary-explain.html");
    }
}
