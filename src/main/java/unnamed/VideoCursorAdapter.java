/*
 * Binds media-store video rows and wires each row's menu control. After the base class fills the
 * mapped views, bindView copies the row's id, title, path, folder, size, duration and date into a
 * fresh MediaTrack. It then attaches a click listener that opens ActivityMenuMain_CitaDel with
 * only that track.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import video.player.allformat.bluebell.ActivityMenuMain_CitaDel;
import video.player.allformat.bluebell.R;

/**
 * Rows of media-store videos; each row's menu control opens the track menu for that video.
 */
public class VideoCursorAdapter extends SimpleCursorAdapter {

    public VideoCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to, 0);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        final MediaTrack track = new MediaTrack();
        track.setId(cursor.getString(cursor.getColumnIndex(Media._ID)));
        track.setTitle(cursor.getString(cursor.getColumnIndex(Media.TITLE)));
        track.setPath(cursor.getString(cursor.getColumnIndex(Media.DATA)));
        track.setBucketId(cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID)));
        track.setBucketName(cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
        // Stored as width, an underscore and height, so 1920 by 1080 gives "1920_1080".
        track.setResolution(cursor.getInt(cursor.getColumnIndex(Media.WIDTH)) + "_" + cursor.getInt(cursor.getColumnIndex(Media.HEIGHT)));
        // DURATION is in milliseconds, so 125000 becomes 125 seconds and then "2:05".
        track.setDuration(PlayerUtils.formatDuration(cursor.getLong(cursor.getColumnIndex(Media.DURATION)) / 1000));
        // DATE_ADDED is in seconds, which is the unit formatDate expects.
        track.setDateAdded(PlayerUtils.formatDate(cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED))));
        // Marks the track as coming from the media store rather than from the favourites.
        track.setType("media");
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No favourite flag or playlist is sent, unlike the favourite rows.
                context.startActivity(new Intent(context, ActivityMenuMain_CitaDel.class)
                        .putExtra("EXTRA_TRACK", track));
            }
        });
    }
}
