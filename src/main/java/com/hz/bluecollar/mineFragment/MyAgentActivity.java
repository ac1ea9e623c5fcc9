/*
 * Shows the user's agent. It fetches the agent records, lists all of them and copies the first
 * record's name, phone, WeChat and agentId into the header. The stored id is what the change-agent
 * button passes to AlterAgentActivity, so it is null until a fetch returns at least one record.
 * Tapping the phone text asks for confirmation, then requests the CALL_PHONE permission and places
 * the call. The title bar's right text opens the change-record screen, and the bindings held in
 * unbinder are released in onDestroy.
 */
package com.hz.bluecollar.mineFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.CheckAgentAPI;
import com.hz.bluecollar.mineFragment.adapter.MyAgentAdapter;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.bluecollar.views.CircularImage;
import com.hz.bluecollar.views.TitleView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import top.onehundred.ppapi.APIListener;

public class MyAgentActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_wechat)
    TextView tvWeChat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mine_headimg)
    CircularImage headImage;

    /**
     * agentId of the first record, sent as the "id" extra; null until a fetch with at least one
     * record succeeds.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agent);

        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // The title view's right-hand text is shown and reused as the link to the change-record
        // screen.
        titleView.getRightTextView().setVisibility(View.VISIBLE);
        titleView.getRightTextView().setText("变更记录");
        titleView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeRecordActivity.IntentTo(MyAgentActivity.this);
            }
        });


        CheckAgentAPI api = new CheckAgentAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                recyclerView.setLayoutManager(new LinearLayoutManager(MyAgentActivity.this));
                recyclerView.setHasFixedSize(true);
                // The adapter is set before the empty check, so an empty result still shows an
                // empty list while the header keeps whatever text the layout started with.
                MyAgentAdapter adapter = new MyAgentAdapter(api.list.get(0).list, MyAgentActivity.this);
                recyclerView.setAdapter(adapter);
                // With no records there is nothing to copy, and id stays unset.
                if (api.list.get(0).list.size() == 0) {
                    return;
                }
                tvNickName.setText(api.list.get(0).list.get(0).name);
                tvPhone.setText(api.list.get(0).list.get(0).mobile);
                id = api.list.get(0).list.get(0).agentId;
                // The WeChat text is set only when present, so a null number leaves the view's
                // current text in place.
                if (api.list.get(0).list.get(0).wechatNumber != null) {
                    tvWeChat.setText(api.list.get(0).list.get(0).wechatNumber);
                }
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }


    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, MyAgentActivity.class));
    }

    @OnClick(R.id.btn_change_agent)
    public void onClick(View view) {
        Intent intent = new Intent(this, AlterAgentActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Requests CALL_PHONE at runtime through RxPermissions. The Consumer receives true only when
     * the permission is granted, and only then is callPhone run; otherwise a toast reports the
     * refusal.
     */
    private void initpermission(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(MyAgentActivity.this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            callPhone(phone);
                        } else {
                            ToastUtil.Toastcenter(MyAgentActivity.this, "您拒绝了权限无法拨打电话");
                        }
                    }
                });
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the
     * permission is requested first; for example, the phone "123" becomes the URI "tel:123".
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_phone:
                // Read from the view, so this is the agent's number only after the fetch has
                // filled it.
                final String phone = tvPhone.getText().toString();
                new QMUIDialog.MessageDialogBuilder(MyAgentActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要拨号:" + phone)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The permission is requested only after the user confirms in the dialog.
                        initpermission(phone);
                        dialog.dismiss();
                    }
                }).create(R.style.QMUI_Dialog).show();
                break;
        }
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
    }
}
