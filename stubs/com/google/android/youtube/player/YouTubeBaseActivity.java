// Stand-in for the YouTube Android Player API (a zip from Google, not served by any registry): the
// activity base that hosts YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
