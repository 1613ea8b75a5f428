/*
 * Lists every video, ordered by an integer code passed in through newInstance. onCreate reads the
 * code, defaulting to 0, before the superclass's onCreate runs, and createCursorLoader maps it to
 * a MediaStore sort clause.
 */
package unnamed;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

public class SortedVideoListFragment extends VideoListFragment {

    public static SortedVideoListFragment newInstance(int sort) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_ID", sort);

        SortedVideoListFragment f = new SortedVideoListFragment();
        f.setArguments(args);
        return f;
    }

    private int sortOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        sortOrder = args.getInt("EXTRA_ID", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads all videos in the selected sort order.
     */
    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String orderBy = null;

        // The code is the sort spinner's position in SortedVideosFragment, so the sort entries
        // array must follow this order. 0 and 1 sort by title A–Z and Z–A, 2 and 3 newest and
        // oldest added, 4 and 5 shortest and longest, and 6 and 7 smallest and largest. Any other
        // value leaves orderBy null, and the provider's default order applies.
        switch (sortOrder) {
            case 1:
                orderBy = MediaStore.Video.Media.TITLE + " DESC";
                break;
            case 0:
                orderBy = MediaStore.Video.Media.TITLE + " ASC";
                break;
            case 2:
                orderBy = MediaStore.Video.Media.DATE_ADDED + " DESC";
                break;
            case 3:
                orderBy = MediaStore.Video.Media.DATE_ADDED + " ASC";
                break;
            case 4:
                orderBy = MediaStore.Video.Media.DURATION + " ASC";
                break;
            case 5:
                orderBy = MediaStore.Video.Media.DURATION + " DESC";
                break;
            case 6:
                orderBy = MediaStore.Video.Media.SIZE + " ASC";
                break;
            case 7:
                orderBy = MediaStore.Video.Media.SIZE + " DESC";
                break;
        }

        return new CursorLoader(
                getActivity(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                orderBy);
    }

}
