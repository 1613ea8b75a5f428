package unnamed;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;

/**
 * A video page filled by a cursor loader: subclasses give the query through createCursorLoader
 * and restart the loader with this fragment as its callbacks.
 */
public abstract class BaseVideoFragment extends BaseVideoFragment2 implements LoaderManager.LoaderCallbacks<Cursor> {
    protected AbsListView gridView;
    protected VideoCursorAdapter cursorAdapter;

    protected abstract Loader<Cursor> createCursorLoader(int id, Bundle args);

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createCursorLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        cursorAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        cursorAdapter.swapCursor(null);
    }
}
