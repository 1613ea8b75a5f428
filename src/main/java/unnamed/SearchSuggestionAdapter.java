package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import video.player.allformat.bluebell.R;

/**
 * Title suggestions of the search page; its filter query provider and cursor-to-string converter
 * are set by SearchFragment.
 */
public class SearchSuggestionAdapter extends SimpleCursorAdapter {

    public SearchSuggestionAdapter(Context context, Cursor c, String[] from, int[] to) {
        super(context, R.layout.row_search_video, c, from, to, 0);
    }
}
