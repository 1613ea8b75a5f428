package video.player.allformat.bluebell;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import unnamed.FileOperations;
import unnamed.MediaTrack;

/**
 * Moves the favourite "EXTRA_TRACK" to the playlist picked from the list and reports RESULT_OK;
 * leaving without a pick reports RESULT_CANCELED.
 */
public class ActivityMoveToAnotherPlaylist_CitaDel extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_playlist);
        findViewById(R.id.newPlaylistRow).setVisibility(View.GONE);
        final MediaTrack track = getIntent().getParcelableExtra("EXTRA_TRACK");
        ListView list = (ListView) findViewById(R.id.playlists);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                FileOperations.getPlaylists(this)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (FileOperations.moveToPlaylist(ActivityMoveToAnotherPlaylist_CitaDel.this, track,
                        (String) parent.getItemAtPosition(position))) {
                    Toast.makeText(ActivityMoveToAnotherPlaylist_CitaDel.this, R.string.moved, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }
}
