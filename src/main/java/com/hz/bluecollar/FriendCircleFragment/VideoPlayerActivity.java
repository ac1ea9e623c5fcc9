/*
 * Callers go through intentTo, which stores the address under the same "url" key that onCreate
 * reads back. No layout file is used: the VideoView built in onCreate is the whole content view.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.hz.bluecollar.base.BaseActivity;

/**
 * Plays a post's video, named by the "url" extra, full screen with the system's playback controls.
 */
public class VideoPlayerActivity extends BaseActivity {

    public static void intentTo(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // Playback starts at once. The MediaController attached above gives the user pause and
        // seek.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
