package com.calvera.dorlanor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.hebys.R;

/**
 * An item's video (calvera://biz/dorlanor/dorlaNorPlay, extras "url" and "title"): the title over
 * the player, which plays the url as a recording.
 */
public class DorlanorPlayActivity extends BaseLogicActivity {

    public SimplePlayerView playerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dorlanor_activity_play);
        ((TextView) findViewById(R.id.dorlanor_play_title)).setText(getIntent().getStringExtra("title"));
        playerView = findViewById(R.id.dorlanor_play_player);
        playerView.play(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        playerView.release();
        super.onDestroy();
    }
}
