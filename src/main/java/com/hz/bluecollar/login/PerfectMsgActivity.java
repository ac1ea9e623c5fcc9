/*
 * Collects a new user's nickname, an optional gallery avatar and an optional sex, then posts them
 * through AlterMsgAPI under the current user's id. A tap on the avatar first asks for storage and
 * camera permissions through RxPermissions, and the gallery picker opens only once all of them are
 * granted. The picked image's Uri is stored in path and shown in the circular image. On submit,
 * path is turned into a file path through the media store, and the label chosen in the bottom
 * sheet is mapped to a sex code. Both skipping and a successful post close the screen.
 */
package com.hz.bluecollar.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AlterMsgAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.bluecollar.views.CircularImage;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import top.onehundred.ppapi.APIListener;

public class PerfectMsgActivity extends BaseActivity {

    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.msg_img)
    CircularImage msgImg;
    @BindView(R.id.msg_name)
    EditText msgName;
    @BindView(R.id.update_sex)
    TextView updateSex;
    @BindView(R.id.msg_btn)
    Button msgBtn;
    /**
     * Holds the text most recently passed to onTextChanged, so that afterTextChanged, which runs
     * after it for each edit, can check the length.
     */
    private CharSequence temp;
    /**
     * Uri of the picked image, or null until a pick returns data; while null, no file is attached
     * to the request.
     */
    private Uri path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_msg);
        ButterKnife.bind(this);
        msgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns only when the length is exactly 9, for example on typing the ninth
                // character; this listener shows the toast but does not trim the text.
                if (temp.length() == 9) {
                    ToastUtil.Toastcenter(getContext(), "名字最多输入九个字符哦");
                }
            }
        });
    }

    /**
     * A single handler serves the four bound views and picks the branch by view id.
     */
    @OnClick({R.id.skip, R.id.msg_img, R.id.update_sex, R.id.msg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip:
                finish();
                break;
            case R.id.msg_img:
                initRx();
                break;
            case R.id.update_sex:
                // Items are added in order, so position 0 is "女" and position 1 is "男". The chosen
                // label is written into updateSex, and the submit branch reads it back from there.
                final QMUIBottomSheet bottomSheet = new QMUIBottomSheet.BottomListSheetBuilder(this).setTitle("选择性别").addItem("女").addItem("男").setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView,int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                updateSex.setText("女");
                                break;
                            case 1:
                                updateSex.setText("男");
                                break;
                        }
                    }
                }).build();
                bottomSheet.show();
                break;
            case R.id.msg_btn:
                // The nickname is the only required field; an empty one stops the submit before
                // any request is built.
                if (msgName.getText().toString().isEmpty()) {
                    ToastUtil.Toastcenter(getContext(), "请填写您的昵称");
                    return;
                }
                AlterMsgAPI alterMsgAPI = new AlterMsgAPI(this);
                alterMsgAPI.userId = User.getInstance().uid;
                // The avatar is optional. If a picked Uri gives no file path, the whole submit
                // stops with a toast instead of sending without the image.
                if (path != null) {
                    String filePath = getRealPathFromUri(this, path);
                    if (filePath == null) {
                        ToastUtil.Toastcenter(getContext(), "图片读取失败");
                        return;
                    }
                    alterMsgAPI.file = new File(filePath);
                }
                alterMsgAPI.username = msgName.getText().toString();
                // The placeholder "请选择性别" means no choice, and sex is then left unset. Otherwise
                // "女" sends "1" and any other label, such as "男", sends "0".
                if (!updateSex.getText().toString().equals("请选择性别")) {
                    if (updateSex.getText().toString().equals("女")) {
                        alterMsgAPI.sex = "1";
                    } else {
                        alterMsgAPI.sex = "0";
                    }
                }
                // Success closes the screen; failure shows the server's message and keeps the form
                // as it is.
                alterMsgAPI.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String output) {
                        finish();
                    }

                    @Override
                    public void onFail(int errcode, String errmsg) {
                        ToastUtil.Toastcenter(getContext(), errmsg);
                    }
                });
                break;
        }
    }

    /**
     * The request folds the three permissions into one Boolean that is true only when all are
     * granted. For example, storage granted but camera denied gives false, which leads to the
     * toast.
     */
    private void initRx() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 获取成功
                            initImage();
                        } else {
                            // Asked again only on the next tap, so a lasting refusal does not loop.
                            ToastUtil.Toastcenter(getContext(), "没有权限不行啊大佬");
                        }
                    }
                });
    }

    /**
     * Opens an image picker with request code 1; the chosen item comes back in onActivityResult.
     */
    private void initImage() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_PICK这个Action */
        intent.setAction(Intent.ACTION_PICK);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent replaces path and the preview, so a pick that returns no
        // intent keeps the earlier choice.
        if (data != null) {
            path = data.getData();
            Glide.with(this).load(path).into(msgImg);
        }
    }

    //根据相册uri返回图片绝对路径; null when the provider gives no file path
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Asks the Uri for the single DATA column. A null cursor, a missing column or an empty
            // result each give null, which the submit branch reports as a read failure.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
