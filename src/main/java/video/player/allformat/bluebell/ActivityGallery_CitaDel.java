/*
 * Shows the videos of one folder. The folder arrives as a MediaTrack whose title is the folder
 * name; that name becomes the screen title and the argument of FolderVideosFragment.
 */
package video.player.allformat.bluebell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.FolderVideosFragment;
import unnamed.MediaTrack;

/**
 * The videos of one folder; "EXTRA_TRACK" carries the folder name as its title.
 */
public class ActivityGallery_CitaDel extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // The intent must carry "EXTRA_TRACK", because its title is read straight away.
        MediaTrack folder = getIntent().getParcelableExtra("EXTRA_TRACK");
        setTitle(folder.getTitle());
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so a second copy is not stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FolderVideosFragment.newInstance(folder.getTitle()))
                    .commit();
        }
    }
}
