/*
 * Loads a cover picture over a VideoView and hands the video URI to the player; when the player is
 * prepared, the cover is hidden and playback starts. The back button closes the screen, and the
 * player is stopped when the screen is destroyed. Both views are kept as fields because the
 * prepared listener and onDestroy use them after onCreate returns.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;

/**
 * Plays a banner's video. Extras: "title" for the title bar, "mp4" the video URL, "img" the
 * picture shown over the player until the video is ready and starts.
 */
public class BannerVideoActivity extends AppCompatActivity {
    private VideoView mVideoView;
    private ImageView mIvCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds the content.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_banner_video);
        Intent intent = getIntent();

        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvCover = findViewById(R.id.iv_banner_video_cover);
        Glide.with(this).load(intent.getStringExtra("img")).into(mIvCover);

        mVideoView = findViewById(R.id.vv_banner_video);
        // Attaches the standard play, pause and seek controls to the player.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover gives way once the video can play.
                mIvCover.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        // With no "mp4" extra no URI is set, so onPrepared never runs and the cover stays visible.
        String video = intent.getStringExtra("mp4");
        if (video != null) {
            mVideoView.setVideoURI(Uri.parse(video));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the activity finishes being torn down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
