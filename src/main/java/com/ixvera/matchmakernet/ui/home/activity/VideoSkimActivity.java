/*
 * Plays the video at the "path" extra full screen, with the platform MediaController for play,
 * pause and seek, on a black status bar with light icons. Playback starts during setup, pauses
 * when the screen pauses, and is stopped before the activity is destroyed.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;

/**
 * 查看相册视频：全屏播放 path 指向的视频
 */
public class VideoSkimActivity extends BaseActivity {
    private String mPath;
    private VideoView videoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_skim;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mPath = intent.getStringExtra("path");
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(mActivity));
        // Uri.parse throws on null, so callers must always pass the path extra.
        videoView.setVideoURI(Uri.parse(mPath));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback stops the video and releases its player before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
