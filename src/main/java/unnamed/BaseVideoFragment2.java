/*
 * Provides helpers that fragment subclasses share: swapping a fragment into one of two containers,
 * choosing a layout from DisplaySettings.viewMode, and turning cursor rows into MediaTrack objects
 * for playback. The two play methods have the same structure but read different columns: one reads
 * MediaStore video columns, the other reads a stream table with its own column names. Each
 * branches on DisplaySettings.useVideoList. When it is true, every cursor row becomes a MediaTrack
 * in a list that is sent with the tapped position to VideoPlayerActivity. When it is false, only
 * the current row is built, added to recents and saved as last played, and no activity is started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Media;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import video.player.allformat.bluebell.R;
import video.player.allformat.bluebell.player_video.VideoPlayerActivity;

public class BaseVideoFragment2 extends Fragment {
    /**
     * Holds the runtime subclass's simple name, because getClass() resolves to the actual
     * instance; in FavoriteFragment this is "FavoriteFragment".
     */
    protected final String className = getClass().getSimpleName();

    /**
     * Swaps the fragment in R.id.mainLayout and ignores null. The fragment must be attached so
     * that getActivity() is non-null. commit() only schedules the transaction, so the swap happens
     * later on the main thread.
     */
    protected void replaceMainLayoutFragment(Fragment fragment) {
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mainLayout, fragment)
                    .commit();
        }
    }

    /**
     * Expects a cursor with MediaStore video columns. In list mode, pos indexes into the list
     * built from every row. In single mode, the cursor must already sit on the row to play.
     */
    protected void playMediaFromCursor(Context ctx, Cursor cursor, int pos, boolean isSetLastPlayed) {
        // Reads the current row's DATA before branching. List mode overwrites it for each row. In
        // single mode it stays the current row's path and is the value saved as last played.
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        if (DisplaySettings.useVideoList) {
            List<MediaTrack> mediaTracks = new ArrayList<MediaTrack>();
            // moveToFirst() rewinds, so the list covers every row no matter which row was tapped.
            // The loop leaves the caller's cursor past the last row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String video_id = cursor.getString(cursor.getColumnIndex(Media._ID));
                    String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
                    String bucket_id = cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID));
                    String bucket_display_name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
                    long duration = cursor.getLong(cursor.getColumnIndex(Media.DURATION));
                    long date_added = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));
                    MediaTrack mediaTrack = new MediaTrack();
                    // WIDTH and HEIGHT are read only on API 16 and later and are joined as
                    // "width_height", so 1920 and 1080 become "1920_1080". On older releases the
                    // resolution stays unset.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        mediaTrack.setResolution(cursor.getInt(cursor.getColumnIndex(Media.WIDTH)) + "_" + cursor.getInt(cursor.getColumnIndex(Media.HEIGHT)));
                    // DURATION is in milliseconds, and integer division turns it into whole
                    // seconds before formatting: 125500 becomes 125 and the remainder is dropped.
                    mediaTrack.setDuration(PlayerUtils.formatDuration(duration / 1000));
                    mediaTrack.setDateAdded(PlayerUtils.formatDate(date_added));
                    mediaTrack.setId(video_id);
                    mediaTrack.setTitle(title);
                    mediaTrack.setBucketName(bucket_display_name);
                    mediaTrack.setBucketId(bucket_id);
                    mediaTrack.setPath(path);
                    // Local files are always tagged "media", unlike stream rows, whose type comes
                    // from their own column.
                    mediaTrack.setType("media");
                    mediaTracks.add(mediaTrack);
                } while (cursor.moveToNext());
            }
            // mediaTracks was created as an ArrayList, so the cast needed by
            // putParcelableArrayListExtra holds. The player receives the whole list plus the start
            // index.
            startActivity(new Intent(ctx, VideoPlayerActivity.class)
                    .putParcelableArrayListExtra("EXTRA_VIDEOS", (ArrayList<? extends Parcelable>) mediaTracks)
                    .putExtra("EXTRA_POSITION", pos));
            // get(pos) throws when pos is outside the list, for example on an empty cursor. The
            // catch then skips only the recents update, and the player has already been started.
            try {
                MediaTrack track = mediaTracks.get(pos);
                if (isSetLastPlayed) {
                    PlayerUtils.addToRecent(ctx, track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Builds a MediaTrack from the current row only, so the cursor must already be
            // positioned on a valid row.
            String bucket_id = cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID));
            String bucket_display_name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
            String path2 = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            String video_id = cursor.getString(cursor.getColumnIndex(Media._ID));
            String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(Media.DURATION));
            long date_added = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));
            MediaTrack mediaTrack = new MediaTrack();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                mediaTrack.setResolution(cursor.getInt(cursor.getColumnIndex(Media.WIDTH)) + "_" + cursor.getInt(cursor.getColumnIndex(Media.HEIGHT)));
            mediaTrack.setDuration(PlayerUtils.formatDuration(duration / 1000));
            mediaTrack.setDateAdded(PlayerUtils.formatDate(date_added));
            mediaTrack.setId(video_id);
            mediaTrack.setTitle(title);
            mediaTrack.setBucketName(bucket_display_name);
            mediaTrack.setBucketId(bucket_id);
            mediaTrack.setPath(path2);
            mediaTrack.setType("media");
            if (isSetLastPlayed) {
                try {
                    PlayerUtils.addToRecent(ctx, mediaTrack);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Saves the DATA value read before branching, which is the same row's path as path2.
            PlayerUtils.saveLastPlayed(getActivity(), path);
        }

    }

    /**
     * Mirrors playMediaFromCursor for the stream table: track_id, track_name, stream, channel_id
     * and similar columns. Duration and date are stored as strings and passed through without
     * formatting. FavoriteFragment calls this with the adapter's cursor and the tapped position.
     */
    protected void playStreamFromCursor(Context ctx, Cursor cursor, int pos, boolean isSetLastPlayed) {
        if (DisplaySettings.useVideoList) {
            List<MediaTrack> mediaTracks = new ArrayList<MediaTrack>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String published = cursor.getString(cursor.getColumnIndex("publishedAt"));
                    String video_id = cursor.getString(cursor.getColumnIndex("track_id"));
                    String title = cursor.getString(cursor.getColumnIndex("track_name"));
                    String stream = cursor.getString(cursor.getColumnIndex("stream"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
                    String trackDuration = cursor.getString(cursor.getColumnIndex("track_duration"));
                    String bucket_id = cursor.getString(cursor.getColumnIndex("channel_id"));
                    String bucket_display_name = cursor.getString(cursor.getColumnIndex("channel_title"));
                    MediaTrack mediaTrack = new MediaTrack();
                    mediaTrack.setType("media");
                    mediaTrack.setId(video_id);
                    // Marks the track as streamable, and its path is the stream column rather than
                    // a file path.
                    mediaTrack.setStreamable(true);
                    mediaTrack.setDuration(trackDuration);
                    mediaTrack.setPath(stream);
                    // Overwrites the "media" type set just above, so the row's own type column
                    // decides the final value.
                    mediaTrack.setType(type);
                    mediaTrack.setArtwork(artwork);
                    mediaTrack.setTitle(title);
                    mediaTrack.setBucketId(bucket_id);
                    mediaTrack.setBucketName(bucket_display_name);
                    mediaTrack.setDateAdded(published);

                    mediaTracks.add(mediaTrack);
                } while (cursor.moveToNext());
            }
            startActivity(new Intent(ctx, VideoPlayerActivity.class)
                    .putParcelableArrayListExtra("EXTRA_VIDEOS", (ArrayList<? extends Parcelable>) mediaTracks)
                    .putExtra("EXTRA_POSITION", pos));
            try {
                MediaTrack track = mediaTracks.get(pos);
                if (isSetLastPlayed) {
                    PlayerUtils.addToRecent(ctx, track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String published = cursor.getString(cursor.getColumnIndex("publishedAt"));
            String video_id = cursor.getString(cursor.getColumnIndex("track_id"));
            String title = cursor.getString(cursor.getColumnIndex("track_name"));
            String stream = cursor.getString(cursor.getColumnIndex("stream"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
            String trackDuration = cursor.getString(cursor.getColumnIndex("track_duration"));
            String bucket_id = cursor.getString(cursor.getColumnIndex("channel_id"));
            String bucket_display_name = cursor.getString(cursor.getColumnIndex("channel_title"));
            MediaTrack mediaTrack = new MediaTrack();

            mediaTrack.setType("media");
            mediaTrack.setId(video_id);
            mediaTrack.setStreamable(true);
            mediaTrack.setDuration(trackDuration);
            mediaTrack.setPath(stream);
            mediaTrack.setType(type);
            mediaTrack.setArtwork(artwork);
            mediaTrack.setTitle(title);
            mediaTrack.setBucketId(bucket_id);
            mediaTrack.setBucketName(bucket_display_name);
            mediaTrack.setDateAdded(published);
            if (isSetLastPlayed) {
                try {
                    PlayerUtils.addToRecent(ctx, mediaTrack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Saves the stream value of the current row as last played.
            PlayerUtils.saveLastPlayed(getActivity(), stream);
        }

    }

    /**
     * Maps viewMode to a layout: 0 gives the list, 2 the three-column grid and 3 the four-column
     * grid. Any other value, including 1, keeps the default fragment_grid_2, so 7 also gives
     * fragment_grid_2.
     */
    protected int getGridLayoutId() {
        int layout = R.layout.fragment_grid_2;

        switch (DisplaySettings.viewMode) {
            case 0:
                layout = R.layout.fragment_list;
                break;
            case 2:
                layout = R.layout.fragment_grid_3;
                break;
            case 3:
                layout = R.layout.fragment_grid_4;
                break;
        }
        return layout;
    }

    /**
     * Does the same as replaceMainLayoutFragment but targets R.id.container. FavoriteFragment uses
     * it to rebuild itself after a reorder.
     */
    protected void replaceContainerFragment(Fragment fragment) {
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
