/*
 * Collects two ID photos and a name and code, then submits them as a certification request.
 * Tapping either image asks for storage and camera permissions and opens the gallery. The picked
 * file is compressed with Luban and uploaded through CommitImgAPI, and the returned URL goes into
 * imgZ or ImgF. The request code, 1 or 2, travels from the click through initRx, initImage,
 * onActivityResult and the compression callback to CommitImg, where it chooses the slot. Commit
 * checks all four inputs and posts a RenzhengRWAPI, with mClick blocking a second post while one
 * is pending. Each asynchronous callback checks getView() first, so it stops if the view has been
 * destroyed.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.API.CommitImgAPI;
import com.hz.bluecollar.IndexFragment.API.RenzhengRWAPI;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;
import top.onehundred.ppapi.PPAPIListener;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FenbaoFragmentA extends BaseFragment {
    @BindView(R.id.shenfenz)
    ImageView mShenfenz;
    @BindView(R.id.shenfenf)
    ImageView mShenfenf;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.commit)
    Button mCommit;
    Unbinder unbinder;

    /**
     * Hold the server URLs for the front and back photos. An empty string means nothing has been
     * uploaded yet, and commit rejects that.
     */
    String imgZ = "",ImgF="";

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fenbao, container, false);
        // Binding fills the @BindView fields and attaches click listeners through
        // FenbaoFragmentA_ViewBinding. The returned Unbinder is kept so onDestroyView can release
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why every network and compression
        // callback returns early when getView() is null.
        unbinder.unbind();
    }

    //用于防止重复点击
    private String mClick = "1";
    /**
     * mClick is "1" when idle and "2" while a certification request is in flight.
     */
    @OnClick({R.id.shenfenz, R.id.shenfenf, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shenfenz:
                // Code 1 fills the front slot (imgZ and mShenfenz) and code 2 fills the back slot.
                // It comes back unchanged as requestCode in onActivityResult.
                initRx(1);
                break;
            case R.id.shenfenf:
                initRx(2);
                break;
            case R.id.commit:
                if (imgZ.equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请上传证件照");
                    return;
                }
                if (ImgF.equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请上传证件照");
                    return;
                }
                if (mName.getText().toString().equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请填写姓名");
                    return;
                }
                if (mCode.getText().toString().equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请填写证件号");
                    return;
                }
                // The guard is tested only after every field check passes, so a rejected form
                // never leaves it set; both callbacks put it back to "1" on a form still shown.
                if (!mClick.equals("1")){
                    return;
                }
                // Set before the request starts, so a second tap on commit returns at the guard
                // above until a callback resets it.
                mClick = "2";
                RenzhengRWAPI rwapi = new RenzhengRWAPI(getContext());
                rwapi.userId = User.getInstance().uid;
                rwapi.contractorName = mName.getText().toString();
                rwapi.contractorCode = mCode.getText().toString();
                // Type "2" marks this two-photo form; FenbaoFragmentB sends "1".
                rwapi.contractorType = "2";
                // Both URLs are joined with ";", so uploads "a" and "b" give "a;b", with the front
                // photo first.
                rwapi.contractorPic = imgZ + ";" + ImgF;

                rwapi.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() == null) {
                            return;
                        }
                        ToastUtil.Toastcenter(getContext(), "认证成功");
                        // On success the hosting activity closes. The guard reset that follows
                        // still runs on this instance.
                        getActivity().finish();
                        mClick = "1";
                    }
                    @Override
                    public void onFail(int errorCode, String message) {
                        if (getView() == null) {
                            return;
                        }
                        ToastUtil.Toastcenter(getContext(), message);
                        mClick = "1";
                    }
                });
                break;
        }
    }

    private void initRx(final int code) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    initImage(code);
                } else {
                    ToastUtil.Toastcenter(getContext(), "没有权限无法上传图片");
                }
            }
        });
    }


    //跳转本地相册
    private void initImage(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // The slot code becomes the request code, and onActivityResult reads it back.
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler checks only whether data is non-null and does not look at resultCode. A
        // cancelled pick normally returns no data, so it ends here.
        if (data != null) {
            Uri uri = data.getData();
            Log.e("yan", "" + requestCode);
            // path is null when the gallery's Uri has no DATA column or matches no row.
            String path = getRealPathFromUri(getContext(), uri);
            Luban.with(getContext())
                    .load(path)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            Log.e("yan", "开始压缩");
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.e("yan", "压缩成功");
                            // requestCode goes on to CommitImg, where it picks which photo slot
                            // the URL fills.
                            CommitImg(file.getPath(), requestCode);
                            Log.e("yan", file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("yan", "压缩失败");
                        }
                    }).launch();
        }
    }

    //获取uri路径; null when the gallery's answer holds no file path
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // The query asks only for the file-path column. getColumnIndex returns -1 if the
            // provider lacks that column, and the check below turns that into null.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // moveToFirst is false for an empty cursor, so a Uri that matches nothing also gives
            // null rather than throwing.
            return index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            // The finally block closes the cursor on every return path and on any exception from
            // the query or reads.
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Uploads one file. Code 1 stores the returned "url" in imgZ and shows it in mShenfenz; any
     * other code fills ImgF and mShenfenf. The preview loads the server URL. A response without
     * "url" leaves the slot unchanged, and so does a form the user has left.
     */
    private void CommitImg(final String path, final int code) {
        if (getView() == null) {
            return;
        }
        File file = new File(path);
        CommitImgAPI commitImgAPI = new CommitImgAPI(getContext());
        commitImgAPI.file = file;
        // PPAPIListener adds onStart and onFinish on top of success and failure, and this fragment
        // uses them to show and hide the progress dialog.
        commitImgAPI.doPost(new PPAPIListener() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                try {
                    // Malformed JSON also throws JSONException here. It is caught below and only
                    // logged, so the user sees no message.
                    JSONObject jsonObject = new JSONObject(data);
                    if (code == 1){
                        imgZ = jsonObject.getString("url");
                        // The preview loads the returned URL, so the image appears only after the
                        // upload has succeeded.
                        Glide.with(getContext())
                                .load(imgZ)
                                .into(mShenfenz);
                    }else{
                        ImgF = jsonObject.getString("url");
                        Glide.with(getContext())
                                .load(ImgF)
                                .into(mShenfenf);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (getView() != null) {
                    ToastUtil.Toastcenter(getContext(), message);
                }
            }

            @Override
            public void onStart() {
                // The progress dialog is shown when the upload starts and dismissed in onFinish.
                showProgress();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

}
