package com.fenrovex.funtube;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Video screen. Shows the title and date it was given, plays "vid" through the YouTube player and
 * adds the video to the favs table of "funtube", which Main2Activity.fetch_favs lists.
 */
public class PlayingVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Videos opened since the app started; Main2Activity.onResume reads and writes it for the rate
     * prompt.
     */
    public static int count = 0;
    String vid;
    String title;
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing_video);
        count++;
        vid = getIntent().getStringExtra("vid");
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        ((TextView) findViewById(R.id.video_title)).setText(title);
        ((TextView) findViewById(R.id.video_date)).setText(date);
        YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(Config.YOUTUBE_API_KEY, this);
        findViewById(R.id.add_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Insert_fav();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        if (!wasRestored) {
            player.loadVideo(vid);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        Toast.makeText(this, "Can't play this video: " + result, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the shown video as a row (title, link, date) in favs.
     */
    public void Insert_fav() {
        SQLiteDatabase db_connect;
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("insert into favs(title,link,date) values(?,?,?)",
                new Object[]{title, vid, date});
        db_connect.close();
        Toast.makeText(this, R.string.fav_added, Toast.LENGTH_SHORT).show();
    }
}
