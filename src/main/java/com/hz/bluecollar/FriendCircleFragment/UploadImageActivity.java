/*
 * Screen for publishing a post made of a text and up to nine photos. onCreate binds the views,
 * asks for storage and camera access, and makes the activity the delegate of the photo grid. Grid
 * taps open the photo picker or the preview, and their results add to or replace the grid's list
 * in onActivityResult. Sending uploads each photo through UpdateImgAPI, gathers the returned URLs
 * in imgurlList, counts successes in k, and ignores callbacks from older taps through round. Once
 * every photo of the current round has a URL, updateContent posts the text and URLs and closes the
 * screen.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hz.bluecollar.FriendCircleFragment.API.SendImgAPi;
import com.hz.bluecollar.FriendCircleFragment.API.UpdateImgAPI;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import top.onehundred.ppapi.APIListener;

public class UploadImageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * PRC_PHOTO_PICKER is a permission request code and RC_CHOOSE_PHOTO an activity result code;
     * both are 1 but arrive through different callbacks, so they do not clash.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.image_send)
    TextView videoSend;
    @BindView(R.id.video_EditText)
    EditText videoEditText;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    private String path="";
    /**
     * URLs returned by the uploads of the current send, filled by the upload callbacks and passed
     * on by updateContent.
     */
    private List<String> imgurlList=new ArrayList<>();
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_upload_image);

        ButterKnife.bind(this);
        // The grid's cap of 9 is set only later, once all three permissions are granted.
        initRx();
        snplMomentAddPhotos.setDelegate(this);
    }

    /**
     * Requests storage and camera access at startup. RxPermissions emits true only when all three
     * are granted, and only then is the grid capped at 9. A refusal shows a toast and asks again,
     * as long as Android still shows the request for one of them: after a permanent refusal the
     * request would fail at once, again and again.
     */
    private void initRx() {
        RxPermissions rxPermissions=new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                  initImage(9);
                }else {
                    Toast.makeText(UploadImageActivity.this, "没有权限不行啊大佬", Toast.LENGTH_SHORT).show();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.CAMERA)) {
                        initRx();
                    }
                }
            }
        });
    }
    private void initImage(int size) {
        snplMomentAddPhotos.setMaxItemCount(size);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo by its index in the grid.
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's current list is both what is previewed and what counts as selected; the
        // returned selection replaces the grid's data in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplMomentAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(),RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Shows only a toast; the grid keeps the new order itself, and sending reads that order
        // through getData().
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result of the request made in choicePhotoWrapper to EasyPermissions, which
        // reports it through this activity's PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    private void choicePhotoWrapper() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        // The picker opens only if all three permissions are held; otherwise they are requested
        // with a rationale, and the picker is not opened in this call.
        if (EasyPermissions.hasPermissions(this, perms)) {

            // Camera shots are stored in this folder at the root of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The picker allows only the free slots: with 4 photos in the grid it allows 9-4=5. No
            // photo is preselected, so it returns only the new picks, which addMoreData appends.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照存放路径
                    .maxChooseCount(9 - snplMomentAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick is appended only on RESULT_OK, so a cancelled pick leaves the grid as it was.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // This branch does not check resultCode, so the grid is set to the preview's returned
            // selection however the preview ended.
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @OnClick(R.id.image_send)
    public void onViewClicked() {
        // The text is required; photos are not.
        if (videoEditText.getText().toString().isEmpty()){
            ToastUtil.Toastcenter(getContext(),"请输入你要发表的简介");
        }else{
            // Clears the URL list and the counter, and starts a new round, so results from an
            // earlier tap are not counted.
            imgurlList.clear();
            k=0;
            final int thisRound=++round;
            // With no photos, updateContent runs at once and the loop below makes no requests.
            if (snplMomentAddPhotos.getData().isEmpty()){
                // No photo to wait for: the text goes at once.
                updateContent();
            }
            for (int i=0;i<snplMomentAddPhotos.getData().size();i++){
                // Each grid entry is a local file path, and each photo is uploaded in a request of
                // its own.
                File fileimg=new File(snplMomentAddPhotos.getData().get(i));
                UpdateImgAPI api =new UpdateImgAPI(getContext());
                api.file=fileimg;
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String returnContent) {
                                // An upload of an earlier round is not counted.
                                if (thisRound!=round){
                                    return;
                                }
                        try {
                            JSONObject jsonObject=new JSONObject(returnContent);
                            String path=jsonObject.getString("url");
                            imgurlList.add(path);
                            // k counts uploads that gave a URL, and updateContent runs when k
                            // reaches the photo count. Uploads can finish in any order, so
                            // imgurlList follows completion order rather than grid order.
                            k++;
                            Log.e("my_img", "k"+k);
                            // Compared with the grid's size when this upload finishes, not when
                            // send was tapped. Example: 3 photos take k to 1, 2 and 3, and the
                            // third success sends the post.
                            if (k==snplMomentAddPhotos.getData().size()){
                                updateContent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.Toastcenter(getContext(),"上传图片失败！");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // A failed upload only shows a toast; k then stays below the count, so
                        // this round never calls updateContent and a new tap starts over.
                        ToastUtil.Toastcenter(getContext(),"上传图片失败！");
                    }
                });
            }
        }
    }

    /**
     * Uploads of the current round that returned a URL.
     */
    private int k=0;
    /** Counts the taps on send; the upload callbacks of an earlier tap are ignored. */
    private int round=0;
    /**
     * Posts the text, the collected URLs and the user's uid. The activity's own list is assigned
     * rather than a snapshot, so it is the same list that a later tap clears.
     */
    private void updateContent() {
        SendImgAPi sendAddComment= new SendImgAPi(getContext());
        sendAddComment.urlList=imgurlList;
        Log.e("my_img", "" +imgurlList.size());
        sendAddComment.userId= User.getInstance().uid;
        sendAddComment.content=videoEditText.getText().toString();
        sendAddComment.doPost(new APIListener() {
            @Override
            public void onSuccess(String returnContent) {
                showMessage("发表成功");
                // On success the screen closes through onBackPressed.
                onBackPressed();
            }

            @Override
            public void onFail(int errorCode, String message) {
                showMessage(message);
            }
        });
    }
    /**
     * Reads the whole file at path into memory, 1024 bytes at a time, until read returns -1; any
     * I/O error goes to the caller.
     */
    public static byte[] readStream(String path) throws Exception {
        FileInputStream fs = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();// 创建内存输出流
        byte[] buf = new byte[1024]; //1k

        int len = -1;
        while ((len = fs.read(buf)) != -1){
            outStream.write(buf, 0, len);
        }

        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }

}
