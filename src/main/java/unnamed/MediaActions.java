package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import video.player.allformat.bluebell.database.MyProvider;

/**
 * Changes to a video: deleting its file, and removing or renaming it in the favourites.
 */
public class MediaActions {

    /** Deletes the file, then its media-store row; tells whether the file was deleted. */
    public static boolean deleteMedia(Context context, String id, String path) {
        boolean deleted = new File(path).delete();
        if (deleted) {
            context.getContentResolver().delete(ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)), null, null);
        }
        return deleted;
    }

    /** The track's rows in playlistName, or in every playlist when the name is empty. */
    private static String selection(String playlistName) {
        return TextUtils.isEmpty(playlistName) ? "track_id = ?" : "track_id = ? AND playlist_name = ?";
    }

    private static String[] arguments(MediaTrack track, String playlistName) {
        return TextUtils.isEmpty(playlistName) ? new String[]{track.getId()}
                : new String[]{track.getId(), playlistName};
    }

    public static void removeFromFavorite(Context context, MediaTrack track, String playlistName) {
        context.getContentResolver().delete(MyProvider.TRACK_CONTENT_URI,
                selection(playlistName), arguments(track, playlistName));
        context.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }

    public static void renameInFavorite(Context context, MediaTrack track, String playlistName, String newTitle) {
        ContentValues values = new ContentValues();
        values.put("track_name", newTitle);
        context.getContentResolver().update(MyProvider.TRACK_CONTENT_URI, values,
                selection(playlistName), arguments(track, playlistName));
        context.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }
}
