/*
 * Detail screen for one subcontracting task. On create it loads the task by the "id" extra, fills
 * the views, lists other tasks, and sets the `click` flag that gates the commit button. A commit
 * tap passes four gates in order: task open, agreement accepted, user logged in, and no request
 * already running. It then fetches the user profile, sending users without a contractor name to
 * `PeopleMessageActivity` and otherwise posting the application. The agreement icon toggles
 * `code`, and the agreement text opens a PDF viewer with the task's file URL.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.IndexFragment.API.CommitShenheAPI;
import com.hz.bluecollar.IndexFragment.API.FenbaoDetailsAPI;
import com.hz.bluecollar.IndexFragment.PDFviewActivity;
import com.hz.bluecollar.IndexFragment.adapter.FenbaoDetailsAdapter;
import com.hz.bluecollar.IndexFragment.bean.FenbaoDetailsBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.mineFragment.API.PersonalDetailsAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class FenbaoDetailsActivity extends BaseActivity {

    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.job)
    TextView mJob;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.work)
    TextView mWork;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.miaoshu)
    TextView mMiaoshu;
    @BindView(R.id.renyuan)
    TextView mRenyuan;
    @BindView(R.id.shuoming)
    TextView mShuoming;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.gongsi_name)
    TextView mGongsiName;
    @BindView(R.id.gongsi_message)
    TextView mGongsiMessage;
    @BindView(R.id.deal_btn)
    ImageView mDealBtn;
    @BindView(R.id.deal_)
    TextView mDeal;
    @BindView(R.id.deal_text)
    TextView mDealText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Task id from the launching `Intent`. It is used both to load details and as the task id of
     * the application.
     */
    private String mId;
    /**
     * Null until the details request succeeds.
     */
    FenbaoDetailsBean mBean;
    /**
     * "1" only when the loaded task has no contract status and a status of "2" or "3". Any other
     * value makes the commit button ignore taps.
     */
    String click = "0";
    /**
     * "0" means the agreement is accepted and submission may continue, "1" means it is not.
     * Starting at "0" means it counts as accepted until the icon is tapped.
     */
    String code = "0";
    /**
     * File URL of the agreement. It stays null until details load, and tapping the agreement text
     * before then sends a null "url" extra.
     */
    private String mUrl;
    /**
     * "1" means idle and "2" means a profile request or the application it leads to is in
     * flight. This blocks duplicate submissions from repeated taps.
     */
    private String mAllclick = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenbao_details);
        ButterKnife.bind(this);
        // Null if the launcher put no "id" extra.
        mId = getIntent().getStringExtra("id");
        FenbaoDetailsAPI api = new FenbaoDetailsAPI(this);
        api.id = mId;
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String data) {
                // The API object keeps the parsed response in its own `mBean` field, and this
                // copies it after success.
                mBean = api.mBean;
                mJob.setText(mBean.subcontractingTask.taskName);
                mWork.setText(mBean.subcontractingTask.taskTag);
                // A `taskPrice` of "50" displays as "¥50/单".
                mMoney.setText("¥" + mBean.subcontractingTask.taskPrice + "/单");
                // Province, city and detailed address are concatenated without separators after
                // two leading spaces.
                mAddress.setText("  " + mBean.subcontractingTask.province + mBean.subcontractingTask.city + mBean.subcontractingTask.detailedAddress);
                mMiaoshu.setText(mBean.subcontractingTask.demandDescription);
                mRenyuan.setText(mBean.subcontractingTask.personnelRequirements);
                mShuoming.setText(mBean.subcontractingTask.otherInstructions);
                mGongsiName.setText(mBean.subcontractingTask.companyName);
                mGongsiMessage.setText("在线任务- "+mBean.subcontractingTask.onlineTaskCount+"个");
                mUrl=mBean.subcontractingTask.fileUrl;
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Each details response gets a new adapter built from `otherTaskList`.
                FenbaoDetailsAdapter adapter = new FenbaoDetailsAdapter(FenbaoDetailsActivity.this, mBean.otherTaskList);
                mRecyclerView.setAdapter(adapter);
                // Three outcomes. With no contract status and status "2" or "3", the button stays
                // as laid out and `click` becomes "1". With no contract status and any other
                // status, it shows "抢光了" in green. With a contract status, it shows
                // `contractStatusValue` in green and `click` stays "0". Note `status` is
                // dereferenced here, so a null status throws.
                if (mBean.subcontractingTask.contractStatus == null) {
                    if (!mBean.subcontractingTask.status.equals("2") && !mBean.subcontractingTask.status.equals("3")) {
                        mCommit.setText("抢光了");
                        mCommit.setBackgroundResource(R.drawable.color_circular_gren);

                    } else {
                        click="1";
                    }
                } else {
                    mCommit.setBackgroundResource(R.drawable.color_circular_gren);
                    mCommit.setText(mBean.subcontractingTask.contractStatusValue);

                }
            }

            // On failure nothing is displayed and `click` stays "0", so commit taps return at
            // once.
            @Override
            public void onFail(int erroCode, String erroMessage) {

            }
        });
    }

    /**
     * Gates run in a fixed order. Task-open and agreement checks come first so no login redirect
     * or network call happens for a closed task.
     */
    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (!click.equals("1")) return;
        if (!code.equals("0")) {
            ToastUtil.Toastcenter(getContext(), "请先同意业务承揽协议");
            return;
        }
        // An anonymous user is sent to login, and this screen finishes rather than waiting for the
        // login to return.
        if (!User.getInstance().isLogin()) {
            LoginActivity.intentTo(getContext());
            ToastUtil.Toastcenter(getContext(), "尚未登录,自动跳转登录");
            finish();
            return;
        }else {
            // Returns while a previous profile or application request is still pending. Setting
            // "2" before the call covers the whole asynchronous chain.
            if (!mAllclick.equals("1"))return;
            mAllclick="2";
            PersonalDetailsAPI api = new PersonalDetailsAPI(getContext());
            if (User.getInstance().isLogin()) api.userId = User.getInstance().uid;
            api.doGet(new APIListener() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // `getJSONObject` throws `JSONException` if "appUser" is missing or not an
                        // object. The catch below then resets the guard.
                        JSONObject appUser = jsonObject.getJSONObject("appUser");
                        // Without a "contractorName" key the user must fill in personal details
                        // first. The guard is reset and this screen is replaced by
                        // `PeopleMessageActivity`.
                        if (!appUser.has("contractorName")) {
                            mAllclick="1";
                            Intent intent = new Intent(FenbaoDetailsActivity.this, PeopleMessageActivity.class);
                            finish();
                            startActivity(intent);
                        } else {
                            // The guard stays "2" here. `DoCommit` resets it only on failure,
                            // because success finishes the screen.
                            DoCommit();
                        }
                    } catch (JSONException e) {
                        mAllclick="1";
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int erroCode, String erroMessage) {
                    // Resetting after a failed profile request lets the user tap again.
                    mAllclick="1";

                }
            });

        }
    }

    /**
     * Posts the application with the current user as contractor and `mId` as task. Success shows a
     * toast and closes the screen, and failure shows the server message and re-enables the button.
     */
    private void DoCommit() {
        CommitShenheAPI commitShenheAPI = new CommitShenheAPI(this);
        commitShenheAPI.contractorId = User.getInstance().uid;
        commitShenheAPI.taskId = mId;
        commitShenheAPI.doPost(new APIListener() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.Toastcenter(FenbaoDetailsActivity.this, "提交申请成功");
                finish();
            }

            @Override
            public void onFail(int erroCode, String erroMessage) {
                // Reset before the toast so the user can retry immediately.
                mAllclick="1";
                ToastUtil.Toastcenter(FenbaoDetailsActivity.this, erroMessage);
            }
        });
    }

    /**
     * Overload bound to the agreement icon and text. The no-argument `onViewClicked` is bound only
     * to the commit button.
     */
    @OnClick({R.id.deal_btn, R.id.deal_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deal_btn:
                // Each tap flips the flag and icon. From the default "0" one tap gives "1" with
                // `deal_f`, and a second tap restores "0" with `deal_t`.
                if (code.equals("1")) {
                    code = "0";
                    mDealBtn.setImageResource(R.mipmap.deal_t);
                } else {
                    code = "1";
                    mDealBtn.setImageResource(R.mipmap.deal_f);
                }
                break;
            case R.id.deal_text:
                // Opens the agreement document. The viewer receives whatever `mUrl` holds at the
                // time of the tap.
                Intent intent=new Intent(this, PDFviewActivity.class);
                intent.putExtra("url",mUrl);
                startActivity(intent);
                break;
        }
    }
}
