/*
 * A one-photo variant of FenbaoFragmentA for a different certification type. Tapping the image
 * requests permissions, opens the gallery with request code 1, compresses the picked file with
 * Luban, and uploads it. The returned URL goes into mImgurl. Commit requires that URL and both
 * text fields, then posts RenzhengRWAPI with type "1" and the single URL. It reuses
 * FenbaoFragmentA.getRealPathFromUri to resolve the gallery Uri. It uses the same mClick guard and
 * getView() checks, so repeat submissions are blocked and callbacks for a destroyed view do
 * nothing.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class FenbaoFragmentB extends BaseFragment {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.commit)
    Button mCommit;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // This inflates a different layout from FenbaoFragmentA. It must contain img, name, code
        // and commit, or binding throws.
        View view = inflater.inflate(R.layout.fragment_fenbao_fragment_b, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, and the callbacks below return early on a null
        // getView().
        unbinder.unbind();
    }
    /**
     * "1" means idle and "2" means a request is in flight. It stops double submission.
     */
    private String mClick = "1";
    @OnClick({R.id.img, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // There is only one image slot, so no request code is passed on.
                initRx();
                break;
            case R.id.commit:
                // mImgurl stays empty until an upload has returned a URL.
                if (mImgurl.equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请上传证件照");
                    return;
                }
                if (mName.getText().toString().equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请填写企业名称");
                    return;
                }
                if (mCode.getText().toString().equals("")) {
                    ToastUtil.Toastcenter(getContext(), "请填写信用代码");
                    return;
                }
                // Tested only after validation, so a rejected form never leaves the guard set;
                // both callbacks reset it on a form still shown.
                if (!mClick.equals("1")){
                    return;
                }
                // Set before posting and reset by either callback while the view still exists.
                mClick = "2";
                RenzhengRWAPI rwapi = new RenzhengRWAPI(getContext());
                rwapi.userId = User.getInstance().uid;
                rwapi.contractorName = mName.getText().toString();
                rwapi.contractorCode = mCode.getText().toString();
                // Type "1" marks this single-photo form; FenbaoFragmentA sends "2".
                rwapi.contractorType = "1";
                // The single URL is sent without a separator, while the two-photo form joins its
                // URLs with ";".
                rwapi.contractorPic = mImgurl;

                rwapi.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() == null) {
                            return;
                        }
                        ToastUtil.Toastcenter(getContext(), "认证成功");
                        // On success the hosting activity closes.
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

    private void initRx() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The Boolean is true only when all three permissions are granted. Otherwise a toast is
        // shown and the gallery does not open.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    initImage();
                } else {
                    ToastUtil.Toastcenter(getContext(), "没有权限无法上传图片");
                }
            }
        });
    }


    //跳转本地相册
    private void initImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Request code 1 is fixed here and is not checked again in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null data triggers the upload path, and resultCode is not consulted. A
        // cancelled pick normally returns no data.
        if (data != null) {
            Uri uri = data.getData();
            Log.e("yan", "" + requestCode);
            // This returns null when the gallery's Uri holds no file path.
            String path = FenbaoFragmentA.getRealPathFromUri(getContext(), uri);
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
                            // The compressed file's path goes to CommitImg and is later used as
                            // the preview source.
                            CommitImg(file.getPath());
                            Log.e("yan", file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("yan", "压缩失败");
                        }
                    }).launch();
        }
    }


    /**
     * This holds the server URL of the uploaded photo, and an empty string means nothing has been
     * uploaded. It is written only by CommitImg's success callback.
     */
    private String mImgurl = "";

    /**
     * Uploads the compressed file and stores the returned "url" in mImgurl. Unlike
     * FenbaoFragmentA, the preview shows the local compressed file rather than the server URL.
     * Nothing is done for a form the user has left.
     */
    private void CommitImg(final String path) {
        if (getView() == null) {
            return;
        }
        File file = new File(path);
        CommitImgAPI commitImgAPI = new CommitImgAPI(getContext());
        commitImgAPI.file = file;
        // onStart and onFinish bracket the upload with the progress dialog.
        commitImgAPI.doPost(new PPAPIListener() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                try {
                    // Unparseable JSON also ends in the catch below, leaving mImgurl unchanged.
                    JSONObject jsonObject = new JSONObject(data);
                    mImgurl = jsonObject.getString("url");
                    // The local compressed path is loaded, so the preview does not depend on the
                    // server URL.
                    Glide.with(getContext())
                            .load(path)
                            .into(mImg);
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
                // The progress dialog stays up from request start until onFinish.
                showProgress();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

}
