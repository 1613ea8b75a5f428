package unnamed;

import android.content.Context;

/**
 * Answers whether a video is kept in any playlist.
 */
public class FavoriteStore {
    private final Context context;

    public FavoriteStore(Context context) {
        this.context = context;
    }

    public boolean isFavorite(MediaTrack track) {
        return FileOperations.countTracks(context, "track_id = ?", new String[]{track.getId()}) > 0;
    }
}
