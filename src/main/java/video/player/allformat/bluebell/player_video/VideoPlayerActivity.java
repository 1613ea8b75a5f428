/*
 * Plays a list of tracks in one VideoView, starting at the given index. play() records the index
 * in position and starts that track's path. The completion listener reads position to start the
 * next track, so play must set it before any completion arrives.
 */
package video.player.allformat.bluebell.player_video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import unnamed.MediaTrack;
import video.player.allformat.bluebell.R;

/**
 * Plays the queued videos of "EXTRA_VIDEOS" from "EXTRA_POSITION", each in turn, and stops after
 * the last.
 */
public class VideoPlayerActivity extends Activity {
    private ArrayList<MediaTrack> videos;
    private int position;
    private VideoView videoView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.videoView);
        titleView = (TextView) findViewById(R.id.videoTitle);
        videoView.setMediaController(new MediaController(this));
        videos = getIntent().getParcelableArrayListExtra("EXTRA_VIDEOS");
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With 3 videos and position 2, the check 3 < 3 fails and playback stops instead
                // of reading past the end.
                if (position + 1 < videos.size()) {
                    play(position + 1);
                } else {
                    videoView.stopPlayback();
                }
            }
        });
        play(getIntent().getIntExtra("EXTRA_POSITION", 0));
    }

    private void play(int index) {
        position = index;
        // The extras must hold the list and an index inside it; a missing list or an out-of-range
        // EXTRA_POSITION makes this line throw.
        MediaTrack track = videos.get(index);
        titleView.setText(track.getTitle());
        videoView.setVideoPath(track.getPath());
        videoView.start();
    }
}
