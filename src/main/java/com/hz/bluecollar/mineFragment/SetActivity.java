/*
 * Shows the settings screen and sends each row's tap to another screen. The quit row is the
 * exception: it asks for confirmation, then logs the user out and closes. ButterKnife.bind in
 * onCreate fills the view fields and wires the annotated click methods. initclick then adds plain
 * listeners to the message and feedback rows, because those two rows have no annotated click
 * method.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/*
 设置
 */
public class SetActivity extends BaseActivity {

    //新消息通知
    @BindView(R.id.set_message)
    LinearLayout set_message;
    //意见反馈
    @BindView(R.id.feedback)
    LinearLayout feedback;

    //退出登录
    @BindView(R.id.quit_user)
    TextView quitUser;

    //账号设置
    @BindView(R.id.number_set)
    LinearLayout numberSet;

    //关于我们
    @BindView(R.id.about_us)
    LinearLayout aboutUs;

    //招商合作
    @BindView(R.id.zhaoshang)
    LinearLayout mZhaoshang;

    /**
     * Starts this screen from any Context. The intent carries no extras.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind. It sets listeners on set_message and feedback, and
        // both are null until binding fills them.
        initclick();

    }



    private void initclick() {
        set_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notification settings through that activity's own static starter.
                SetMessageActivity.intentTo(getContext());
            }
        });
        //意见反馈
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SetActivity.this, FeedbackAcitivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to quit_user. It builds a two-action dialog: the first action only dismisses, and the
     * second is added with ACTION_PROP_NEGATIVE to mark it as the destructive choice.
     */
    @OnClick(R.id.quit_user)
    public void onViewClicked() {
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(SetActivity.this);
        messageDialogBuilder.setTitle("提示");
        messageDialogBuilder.setMessage("确定要删除全部用户信息吗？");
        messageDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        messageDialogBuilder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // Clears the user session first, then closes this screen. The toast and dismiss
                // still run in the same click, because finish() only schedules the close.
                User.getInstance().logout();
                finish();
                showMessage("删除成功");
                dialog.dismiss();
            }
        });

        QMUIDialog messageDialog = messageDialogBuilder.create(R.style.QMUI_Dialog);
        messageDialog.show();

    }

    /**
     * Shared by several rows. The clicked view's id decides which screen to open.
     */
    @OnClick({R.id.number_set, R.id.about_us, R.id.zhaoshang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_set:
                //账号设置
                startActivity(new Intent(SetActivity.this, NumberSetActivity.class));
                break;
            case R.id.about_us:
                //关于我们
                startActivity(new Intent(SetActivity.this, AboutUsActivity.class));
                break;
        }
    }
}
