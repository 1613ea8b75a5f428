/*
 * Shows, in a grid, the videos whose title contains the query passed in through newInstance.
 * onCreate stores the query, and onCreateView inflates the grid and calls setupGrid. setupGrid
 * attaches an empty cursor adapter and restarts the search loader, whose createCursorLoader builds
 * the query from the stored text.
 */
package unnamed;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import video.player.allformat.bluebell.R;

public class SearchResultsFragment extends VideoListFragment {

    /**
     * One id for every instance, so each restart drops the previous search's loader and runs a new
     * query.
     */
    protected static int searchLoaderId = "SearchMedia".hashCode();
    private String query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View v = inflater.inflate(getGridLayoutId(), container, false);
        // setupGrid needs gridView assigned first, as it attaches the adapter and the listener to
        // it.
        gridView = (AbsListView) v.findViewById(R.id.grid);
        setupGrid();
        return v;
    }


    public static SearchResultsFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("EXTRA_QUERY", query);
        SearchResultsFragment f = new SearchResultsFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, query stays null and the loader lists all videos.
            query = args.getString("EXTRA_QUERY");
        }
    }

    @Override
    protected void setupGrid() {
        String[] cols = new String[]{MediaStore.Video.Media.TITLE};
        int[] views = new int[]{R.id.title};

        cursorAdapter = new VideoCursorAdapter(getActivity(), R.layout.row_video, null, cols, views);

        gridView.setAdapter(cursorAdapter);
        /**
         * Use a loader to fetch the cursor from a content provider
         */

        getActivity().getLoaderManager().restartLoader(searchLoaderId, null, this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position,
                                    long id) {

                // The item is the adapter's cursor moved to that row, which playMediaFromCursor
                // receives along with the position.
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);

                playMediaFromCursor(getActivity(), cursor, position, true);


            }
        });

    }


    /**
     * Loads the videos whose title contains the query, or all videos for an empty query.
     */
    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String selection = null;
        String[] selectionArgs = null;

        // TextUtils.isEmpty treats null and "" alike; a query "trip" gives a title LIKE selection
        // bound to %trip%.
        if (!TextUtils.isEmpty(query)) {
            selection = MediaStore.Video.Media.TITLE + " like ?";

            selectionArgs = new String[]{"%" + query + "%"};
        }

        Log.i("getCursorLoader", query + "");
        Log.i("getCursorLoader", selection + "");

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
