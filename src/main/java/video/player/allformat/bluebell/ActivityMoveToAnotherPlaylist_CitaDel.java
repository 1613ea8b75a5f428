package video.player.allformat.bluebell;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import unnamed.FileOperations;

/**
 * Moves the favourite "EXTRA_TRACK" to the playlist picked from the list and reports RESULT_OK;
 * leaving without a pick reports RESULT_CANCELED.
 */
public class ActivityMoveToAnotherPlaylist_CitaDel extends ActivityMoveToPlaylist_CitaDel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.newPlaylistRow).setVisibility(View.GONE);
    }

    @Override
    protected void onPlaylistChosen(String playlistName) {
        if (FileOperations.moveToPlaylist(this, track, playlistName)) {
            Toast.makeText(this, R.string.moved, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        }
        finish();
    }
}
