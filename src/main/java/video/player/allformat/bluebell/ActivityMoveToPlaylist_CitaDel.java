/*
 * Lets the user pick a playlist for the track passed in "EXTRA_TRACK": a row of the existing
 * playlists or a new name typed in the field. Both paths end in onPlaylistChosen, which subclasses
 * override; ActivityMoveToAnotherPlaylist_CitaDel moves the track there instead of adding it.
 */
package video.player.allformat.bluebell;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import unnamed.FileOperations;
import unnamed.MediaTrack;

/**
 * Adds the "EXTRA_TRACK" to a playlist: one of the list, or a new one named in the field.
 */
public class ActivityMoveToPlaylist_CitaDel extends Activity {
    /**
     * Read once in onCreate and handed unchanged to FileOperations; it is null if the intent
     * carries no such extra.
     */
    protected MediaTrack track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_playlist);
        track = getIntent().getParcelableExtra("EXTRA_TRACK");
        ListView list = (ListView) findViewById(R.id.playlists);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                FileOperations.getPlaylists(this)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPlaylistChosen((String) parent.getItemAtPosition(position));
            }
        });
        final EditText nameEdit = (EditText) findViewById(R.id.newPlaylistName);
        findViewById(R.id.addPlaylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name of only spaces becomes empty and is refused
                // below.
                onPlaylistChosen(nameEdit.getText().toString().trim());
            }
        });
    }

    protected void onPlaylistChosen(String playlistName) {
        // An empty name shows a toast and leaves the screen open for another try; finish() runs
        // only after the add.
        if (TextUtils.isEmpty(playlistName)) {
            Toast.makeText(this, R.string.empty_field, Toast.LENGTH_SHORT).show();
            return;
        }
        FileOperations.addToPlaylist(this, track, playlistName);
        finish();
    }
}
