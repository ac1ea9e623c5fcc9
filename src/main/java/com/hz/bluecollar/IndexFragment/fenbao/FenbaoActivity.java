/*
 * Host screen for the subcontracting task list: binds a title bar, a search box and a container.
 * It fills the container with a `FenbaoListFragment` built from a keyword. On start the keyword is
 * empty; the search button builds a fresh fragment from the box's text, and back closes the
 * screen.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

public class FenbaoActivity extends BaseActivity {

    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.search_button)
    ImageButton mSearchButton;
    @BindView(R.id.fragment)
    FrameLayout mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenbao);
        ButterKnife.bind(this);
        // Empty keyword for the first load, so the initial list is unfiltered by search text.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new FenbaoListFragment("")).commit();
    }

    /**
     * Single handler for both bound buttons, dispatched by view id.
     */
    @OnClick({R.id.ibtn_left, R.id.search_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.search_button:
                // `replace` drops the current fragment and creates a new one per search. Searching
                // "abc" builds `FenbaoListFragment("abc")`, and an empty box returns to the
                // unfiltered list.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new FenbaoListFragment(mSearchEdit.getText().toString())).commit();
                break;
        }
    }

}
