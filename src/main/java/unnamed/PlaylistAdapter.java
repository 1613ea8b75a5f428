package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner entries of a page: sort orders, folders or playlists.
 */
public class PlaylistAdapter extends ArrayAdapter<String> {

    public enum AdapterMode {VIDEOS, FOLDERS, FAVORITE}

    public PlaylistAdapter(Context context, String[] items, AdapterMode mode) {
        super(context, android.R.layout.simple_spinner_item, items);
    }
}
