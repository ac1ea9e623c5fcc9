/*
 * Shows the records returned for the current user. onCreate binds the RecyclerView and calls
 * initView, which sends AlterAgentListAPI a GET with the user id. On success the list is filled
 * from the request object's list through ChangeRecordAdapter; a failure is ignored and the screen
 * stays empty. IntentTo opens the screen, and onDestroy releases the bindings.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AlterAgentListAPI;
import com.hz.bluecollar.mineFragment.adapter.ChangeRecordAdapter;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

public class ChangeRecordActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  Unbinder unbinder;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_record);
    unbinder = ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    AlterAgentListAPI api = new AlterAgentListAPI(this);
    api.userId = User.getInstance().uid;
    api.doGet(new APIListener() {
      @Override
      public void onSuccess(String result) {
        // Left before the answer came: onDestroy has already cleared the bound list.
        if (recyclerView == null) {
          return;
        }
        // The layout manager and adapter are attached only when data arrives, so before that the
        // RecyclerView draws nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The adapter takes the list held on the same request object once the answer has arrived.
        ChangeRecordAdapter adapter = new ChangeRecordAdapter(api.list);
        recyclerView.setAdapter(adapter);
      }

      @Override
      public void onFail(int code, String message) {

      }
    });
  }

  public static void IntentTo(Context context) {
    // Static entry point, so callers only need a Context to open this screen.
    context.startActivity(new Intent(context, ChangeRecordActivity.class));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the bound fields; the null check in onSuccess depends on this.
    unbinder.unbind();
  }
}
