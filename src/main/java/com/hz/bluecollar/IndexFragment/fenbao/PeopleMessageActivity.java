/*
 * Adds the two tabs in code, binds the views through ButterKnife and shows tab 0's fragment at
 * start. Each tab selection swaps a new fragment into the container. Because a new fragment is
 * built on every switch, anything typed in one tab is lost after switching away and back.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

/**
 * Contractor verification: one tab for a person (FenbaoFragmentA) and one for a company
 * (FenbaoFragmentB), each shown in R.id.fragment.
 */
public class PeopleMessageActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.fragment)
    FrameLayout mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_message);
        // bind must follow setContentView, so that mTablayout and mFragment exist before the tabs
        // are added.
        ButterKnife.bind(this);
        mTablayout.addTab(mTablayout.newTab().setText("个人认证"));
        mTablayout.addTab(mTablayout.newTab().setText("企业认证"));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so the first tab's automatic selection fired no
        // callback; this call shows its fragment directly.
        show(0);
    }

    private void show(int position) {
        // Position 0 gives the person form; any other position gives the company form.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, position == 0 ? new FenbaoFragmentA() : new FenbaoFragmentB()).commit();
    }
}
