/*
 * Keeps the search box, the stored history and the result list in step. search records the keyword
 * through PrefsManager, redraws the history and swaps in a new IndexListFragment with only the
 * keyword argument set. showHistory rebuilds the rows from PrefsManager.getSearchList each time,
 * so they always follow the stored order. Clearing wipes the storage first and then redraws.
 */
package com.hz.bluecollar.IndexFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.utils.PrefsManager;

/**
 * Job search: a keyword lists the matching jobs (IndexListFragment over IndexListAPI's keyword)
 * and joins the search history, newest first; a tap on a past keyword searches it again.
 */
public class SearchActivity extends BaseActivity {

    private EditText searchEdit;
    private LinearLayout history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchEdit = findViewById(R.id.search_edit);
        history = findViewById(R.id.history);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so spaces alone count as empty and search ignores them.
                search(searchEdit.getText().toString().trim());
            }
        });
        findViewById(R.id.clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsManager.clearSearchHistory();
                showHistory();
            }
        });
        showHistory();
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        // Writing the keyword back fills the box when the search came from a history row.
        searchEdit.setText(keyword);
        PrefsManager.addSearchKeyword(keyword);
        showHistory();
        // Each search replaces the fragment in R.id.fragment with a fresh one, so results for the
        // previous keyword are dropped.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,
                new IndexListFragment("", "", "", "", "", keyword, "", "", "", getContext())).commit();
    }

    private void showHistory() {
        history.removeAllViews();
        // Each row's listener captures its own keyword. A tap reruns that exact search and,
        // through search, records the keyword in history again.
        for (final String keyword : PrefsManager.getSearchList()) {
            TextView item = new TextView(this);
            item.setPadding(16, 8, 16, 8);
            item.setText(keyword);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(keyword);
                }
            });
            history.addView(item);
        }
    }
}
