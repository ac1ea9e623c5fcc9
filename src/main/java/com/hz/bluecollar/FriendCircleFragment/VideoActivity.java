/*
 * Lets the user pick one video through the system content picker and turns the returned Uri into a
 * File kept in the video field. On send it posts the caption and that file through SendFriendAPi
 * with type "1". The picker result and send share the video field, and send refuses until a
 * caption is typed and a file has been resolved. On success the screen closes; on failure the
 * server's message is shown.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hz.bluecollar.FriendCircleFragment.API.SendFriendAPi;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import java.io.File;

import top.onehundred.ppapi.APIListener;

/**
 * Posts a dynamic of text and one video picked from the device: SendFriendAPi with the video file.
 */
public class VideoActivity extends BaseActivity {

    /**
     * Request code that links the picker's answer back to this screen in onActivityResult.
     */
    private static final int RC_CHOOSE_VIDEO = 1;
    private EditText videoEditText;
    private TextView videoPick;
    /**
     * Stays null until a pick resolves to a path. A later pick that cannot be resolved sets it
     * back to null.
     */
    private File video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoEditText = findViewById(R.id.video_EditText);
        videoPick = findViewById(R.id.video_pick);
        videoPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, RC_CHOOSE_VIDEO);
            }
        });
        findViewById(R.id.video_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result with no Uri are ignored, so an
        // earlier choice is kept.
        if (requestCode == RC_CHOOSE_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            video = toFile(data.getData());
            // The pick button shows the chosen file's name, or goes back to its prompt text when
            // the Uri could not be turned into a file.
            videoPick.setText(video == null ? "选择视频" : video.getName());
        }
    }

    /** A file Uri names the file; a content Uri is looked up in the media store. */
    private File toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Asks the media store for the DATA column, which holds the file path behind a content
        // Uri. If the provider returns no cursor, no row or no path, the result is null, and send
        // then asks for a video again.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() && cursor.getString(0) != null ? new File(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    private void send() {
        if (videoEditText.getText().toString().isEmpty()) {
            ToastUtil.Toastcenter(getContext(), "请输入你要发表的简介");
            return;
        }
        if (video == null) {
            ToastUtil.Toastcenter(getContext(), "请选择视频");
            return;
        }
        SendFriendAPi api = new SendFriendAPi(getContext());
        api.userId = User.getInstance().uid;
        api.content = videoEditText.getText().toString();
        // Type "1" marks a video post, and files carries the upload. UploadTextActivity sends "0"
        // with no file.
        api.type = "1";
        api.files = video;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String returnContent) {
                showMessage("发表成功");
                onBackPressed();
            }

            @Override
            public void onFail(int errorCode, String message) {
                showMessage(message);
            }
        });
    }
}
