/*
 * Lists every video in external media storage in a grid. It is the base for the folder,
 * search-result and sorted lists, which replace createCursorLoader; the search list also replaces
 * setupGrid. setupGrid attaches a cursor adapter that binds each title to R.id.title, restarts the
 * loader under a new id and plays a tapped video.
 */
package unnamed;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import video.player.allformat.bluebell.R;

public class VideoListFragment extends BaseVideoFragment {

    /**
     * A static seed for nextLoaderId; the count is shared by all instances of this class and of
     * subclasses that keep this setupGrid.
     */
    protected static int videoLoaderId = "VideoMedia".hashCode();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(getGridLayoutId(), container, false);
        gridView = (AbsListView) v.findViewById(R.id.grid);
        setupGrid();
        return v;
    }

    protected void setupGrid() {

        String[] cols = new String[]{MediaStore.Video.Media.TITLE};
        int[] views = new int[]{R.id.title};

        cursorAdapter = new VideoCursorAdapter(getActivity(), R.layout.row_video, null, cols, views);

        gridView.setAdapter(cursorAdapter);
        /**
         * Use a loader to fetch the cursor from a content provider
         */

        getActivity().getLoaderManager().restartLoader(nextLoaderId(), null, this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position,
                                    long id) {

                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                playMediaFromCursor(getActivity(), cursor, position,true);
            }
        });

    }

    private int nextLoaderId() {
        // Each call yields a new id, for example seed h and then h+1, so restartLoader never
        // reuses a loader from an earlier grid.
        return videoLoaderId++;
    }

    /**
     * Loads all videos on external storage.
     */
    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        // Both are null: no filter, so every video row is returned.
        String selection = null;
        String[] selectionArgs = null;

        return new CursorLoader(
                getActivity(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null
        );
    }

}
