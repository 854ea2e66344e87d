/*
 * Stand-in for the YouTube Android Player API, whose player and the YouTube app behind it can't be
 * had here: the activity that hosts a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
