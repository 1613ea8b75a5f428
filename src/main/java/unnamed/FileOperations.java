package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedList;

import video.player.allformat.bluebell.database.MyProvider;

/**
 * Playlist changes in MyProvider. The "all videos" entry has the playlist name "---art---".
 */
public class FileOperations {

    public static void renamePlaylist(Context context, String oldName, String newName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", newName);
        String[] args = {oldName};
        ContentResolver resolver = context.getContentResolver();
        // Playlist names are unique: onto an existing name the two playlists join.
        if (getPlaylists(context).contains(newName)) {
            resolver.delete(MyProvider.PLAYLIST_CONTENT_URI, "playlist_name = ?", args);
        } else {
            resolver.update(MyProvider.PLAYLIST_CONTENT_URI, values, "playlist_name = ?", args);
        }
        resolver.update(MyProvider.TRACK_CONTENT_URI, values, "playlist_name = ?", args);
    }

    /** Removes the playlist row; its tracks stay in all videos only. Tells whether one was removed. */
    public static boolean deletePlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.putNull("playlist_name");
        context.getContentResolver().update(MyProvider.TRACK_CONTENT_URI, values, "playlist_name = ?", new String[]{name});
        return context.getContentResolver()
                .delete(MyProvider.PLAYLIST_CONTENT_URI, "playlist_name = ?", new String[]{name}) > 0;
    }

    /** Removes the playlist row and its tracks; tells whether a playlist was removed. */
    public static boolean deletePlaylistWithTracks(Context context, String name) {
        context.getContentResolver().delete(MyProvider.TRACK_CONTENT_URI, "playlist_name = ?", new String[]{name});
        return deletePlaylist(context, name);
    }

    /** Each track's index in trackIds becomes its position in the playlist, or in all videos. */
    public static void updatePlaylistOrder(Context context, LinkedList<String> trackIds, String playlistName) {
        boolean allVideos = "---art---".equals(playlistName);
        int index = 0;
        for (String trackId : trackIds) {
            ContentValues values = new ContentValues();
            if (allVideos) {
                values.put("position_video", index);
                context.getContentResolver().update(MyProvider.TRACK_CONTENT_URI, values,
                        "track_id = ?", new String[]{trackId});
            } else {
                values.put("position_playlist", index);
                context.getContentResolver().update(MyProvider.TRACK_CONTENT_URI, values,
                        "track_id = ? AND playlist_name = ?", new String[]{trackId, playlistName});
            }
            index++;
        }
    }

    public static ArrayList<String> getPlaylists(Context context) {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MyProvider.PLAYLIST_CONTENT_URI,
                new String[]{"playlist_name"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            cursor.close();
        }
        return names;
    }

    /** How many track rows match; FavoriteStore asks it too. */
    static int countTracks(Context context, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(MyProvider.TRACK_CONTENT_URI,
                new String[]{"_id"}, selection, args, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Adds the track at the end of the playlist and of all videos; a new name makes a playlist. */
    public static void addToPlaylist(Context context, MediaTrack track, String playlistName) {
        ContentResolver resolver = context.getContentResolver();
        if (!getPlaylists(context).contains(playlistName)) {
            ContentValues playlist = new ContentValues();
            playlist.put("playlist_name", playlistName);
            resolver.insert(MyProvider.PLAYLIST_CONTENT_URI, playlist);
        }
        ContentValues values = new ContentValues();
        values.put("track_id", track.getId());
        values.put("track_name", track.getTitle());
        values.put("publishedAt", track.getDateAdded());
        values.put("stream", track.getPath());
        values.put("type", track.getType());
        values.put("artwork", track.getArtwork());
        values.put("track_duration", track.getDuration());
        values.put("channel_id", track.getBucketId());
        values.put("channel_title", track.getBucketName());
        values.put("playlist_name", playlistName);
        values.put("position_video", countTracks(context, null, null));
        values.put("position_playlist", countTracks(context, "playlist_name = ?", new String[]{playlistName}));
        resolver.insert(MyProvider.TRACK_CONTENT_URI, values);
    }

    /** Moves the track's rows to the end of another playlist; tells whether any row moved. */
    public static boolean moveToPlaylist(Context context, MediaTrack track, String playlistName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlistName);
        values.put("position_playlist", countTracks(context, "playlist_name = ?", new String[]{playlistName}));
        return context.getContentResolver().update(MyProvider.TRACK_CONTENT_URI, values,
                "track_id = ?", new String[]{track.getId()}) > 0;
    }
}
