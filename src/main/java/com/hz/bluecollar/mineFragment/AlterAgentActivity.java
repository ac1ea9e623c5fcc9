/*
 * Posts an agent-change request through AlterAgentAPI when submit is tapped. It sends the user id,
 * the agent id from the "id" extra, the checked button's position as category, and the
 * description. On success it shows a note and closes; on failure it shows the server's message and
 * stays open.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AlterAgentAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/**
 * 变更经纪人: asks to change the agent given under "id", with a reason (category 0, 1 or 2, the
 * position of the checked button) and a description.
 */
public class AlterAgentActivity extends BaseActivity {

    private RadioGroup agentCategory;
    private EditText agentDescribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_agent);
        agentCategory = findViewById(R.id.agent_category);
        agentDescribe = findViewById(R.id.agent_describe);
        findViewById(R.id.agent_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        AlterAgentAPI api = new AlterAgentAPI(this);
        api.userId = User.getInstance().uid;
        api.agentId = getIntent().getStringExtra("id");
        // indexOfChild counts every child of the group, so this is the button's position only
        // while the group holds nothing but buttons. With none checked, the id is -1, findViewById
        // finds nothing and the category sent is "-1".
        api.category = String.valueOf(agentCategory.indexOfChild(findViewById(agentCategory.getCheckedRadioButtonId())));
        api.changeDescribe = agentDescribe.getText().toString();
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                showMessage("申请已提交");
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }
}
