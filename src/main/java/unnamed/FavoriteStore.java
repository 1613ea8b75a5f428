package unnamed;

import android.content.Context;
import android.database.Cursor;

import video.player.allformat.bluebell.database.MyProvider;

/**
 * Answers whether a video is kept in any playlist.
 */
public class FavoriteStore {
    private final Context context;

    public FavoriteStore(Context context) {
        this.context = context;
    }

    public boolean isFavorite(MediaTrack track) {
        Cursor cursor = context.getContentResolver().query(MyProvider.TRACK_CONTENT_URI,
                new String[]{"_id"}, "track_id = ?", new String[]{track.getId()}, null);
        if (cursor == null) {
            return false;
        }
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }
}
