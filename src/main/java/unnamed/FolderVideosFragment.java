/*
 * Lists the videos of one folder, chosen by the bucket name passed in through newInstance; the all
 * label lists every video instead. onCreate reads the name and the label before the superclass's
 * onCreate runs, and createCursorLoader turns them into a MediaStore query.
 */
package unnamed;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import video.player.allformat.bluebell.R;

/**
 * Video list fragment for specific folder
 */

public class FolderVideosFragment extends VideoListFragment {

    public static FolderVideosFragment newInstance(String filter) {
        Bundle args = new Bundle();
        // This is the key onCreate reads, and onCreate does no null check on the arguments, so
        // instances should come from this factory.
        args.putString("EXTRA_ID", filter);

        FolderVideosFragment f = new FolderVideosFragment();
        f.setArguments(args);
        return f;
    }

    private String folderName;
    private String allLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        folderName = args.getString("EXTRA_ID");
        allLabel = getString(R.string.all);
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the videos of the selected folder, or all videos for the "all" entry.
     */
    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String selection = null;
        String[] selectionArgs = null;

        // For example, folderName Camera gives a bucket-name equality selection bound to Camera;
        // the name goes in as an argument, not into the SQL text.
        if (!allLabel.equals(folderName)) {
            selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            selectionArgs = new String[]{folderName};
        }

        return new CursorLoader(
                getActivity(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null);
    }

}
