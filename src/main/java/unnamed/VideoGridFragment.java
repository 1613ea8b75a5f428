/*
 * Shows recently viewed videos in a grid. createCursorLoader reads track ids, newest first, from
 * the app's viewing-history provider and builds a MediaStore loader limited to those ids.
 * setupGrid starts that loader under a fresh loader id each time and plays a tapped video.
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
import video.player.allformat.bluebell.database.MyProvider;

public class VideoGridFragment extends BaseVideoFragment {

    /**
     * Static, so every instance shares the counter; its start value only seeds nextLoaderId.
     */
    protected static int lastViewLoaderId = "MainLastView".hashCode();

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
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Cursor cursor = (Cursor) parent.getItemAtPosition(position);

                playMediaFromCursor(getActivity(), cursor, position, false);
            }
        });
    }

    protected int nextLoaderId() {
        // Returns the current id and then increments it, so successive calls give h, h+1, h+2, and
        // each grid setup restarts a loader under an id not used before; an int at its maximum
        // wraps to negative.
        return lastViewLoaderId++;
    }

    /**
     * Builds a loader for the videos whose ids are stored in the provider's viewing history.
     */
    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {
        StringBuilder builder = new StringBuilder();

        // This history query runs here, while the loader is being built, not in the loader's
        // background load.
        Cursor cursor = getActivity().getContentResolver()
                .query(MyProvider.LAST_VIEWED_URI, null, null, null, "date_added DESC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                builder.append(cursor.getString(cursor.getColumnIndex("track_id")));
                // The isLast check keeps a trailing comma off the list: ids 42, 17 and 8 give
                // "42,17,8".
                if (!cursor.isLast()) {
                    builder.append(",");
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // The loader sets no sort order, so the history's newest-first order is not carried into
        // the grid; with an empty history the list inside IN () is empty.
        String selection = MediaStore.Video.Media._ID + " IN (" + builder.toString() + ")";
        return new CursorLoader(
                getActivity(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                null,
                null
        );
    }

}
