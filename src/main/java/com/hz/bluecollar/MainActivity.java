package com.hz.bluecollar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hz.bluecollar.FriendCircleFragment.FriendCircleFragment;
import com.hz.bluecollar.IndexFragment.IndexFragment;
import com.hz.bluecollar.MessageFragment.MessageFragment;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.MineFragment;

/**
 * The home screen: the jobs, messages, friend circle and me tabs. Each tab's fragment is added on
 * its first visit and then only hidden and shown, so its views stay in this activity's hierarchy.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TAB = "tab";
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_message, R.id.tab_friend, R.id.tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;

    /**
     * Opens the home screen on the given tab (0 jobs, 1 messages, 2 friend circle, 3 me). It may be
     * called from a receiver, so the intent starts a new task when needed.
     */
    public static void intentTo(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra(EXTRA_TAB, 0));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int tab) {
        if (tab < 0 || tab >= TAB_IDS.length || tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            transaction.add(R.id.main_content, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.commit();
        findViewById(TAB_IDS[tab]).setSelected(true);
        current = tab;
    }

    private static Fragment newTab(int tab) {
        switch (tab) {
            case 1:
                return new MessageFragment();
            case 2:
                return new FriendCircleFragment();
            case 3:
                return new MineFragment();
            default:
                return new IndexFragment();
        }
    }
}
