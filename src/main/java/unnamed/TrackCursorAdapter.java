/*
 * Binds favourite-track rows from MyProvider and wires each row's menu control. bindView first
 * lets SimpleCursorAdapter fill the mapped views. It then builds a fresh MediaTrack from the
 * current cursor row and attaches a click listener that opens ActivityMenuMain_CitaDel with that
 * track, a favourite flag and this adapter's playlist name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import video.player.allformat.bluebell.ActivityMenuMain_CitaDel;
import video.player.allformat.bluebell.R;

/**
 * Rows of favourite tracks; each row's menu control opens the track menu for that track within
 * the selected playlist (groupBy, "" for all videos).
 */
public class TrackCursorAdapter extends SimpleCursorAdapter {
    /**
     * Passed unchanged as "EXTRA_PLAYLIST_NAME"; MediaActions treats an empty name as every
     * playlist.
     */
    private final String groupBy;

    public TrackCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, String groupBy) {
        super(context, layout, c, from, to, 0);
        this.groupBy = groupBy;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        // Lets the base class fill the from/to columns before the menu listener is replaced.
        super.bindView(view, context, cursor);
        // A new track is built on every bind, so a recycled row's listener always captures the row
        // it now shows and not an earlier one.
        final MediaTrack track = new MediaTrack();
        // Every column named here must be in the cursor's projection, because the value is read by
        // its column index.
        track.setId(cursor.getString(cursor.getColumnIndex("track_id")));
        track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
        track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
        track.setType(cursor.getString(cursor.getColumnIndex("type")));
        track.setArtwork(cursor.getString(cursor.getColumnIndex("artwork")));
        track.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
        track.setBucketId(cursor.getString(cursor.getColumnIndex("channel_id")));
        track.setBucketName(cursor.getString(cursor.getColumnIndex("channel_title")));
        track.setDateAdded(cursor.getString(cursor.getColumnIndex("publishedAt")));
        // Favourite rows are always marked streamable.
        track.setStreamable(true);
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the media-store rows, this adds the favourite flag and the playlist, so
                // the menu can act within that playlist.
                context.startActivity(new Intent(context, ActivityMenuMain_CitaDel.class)
                        .putExtra("EXTRA_TRACK", track)
                        .putExtra("EXTRA_IS_FAVORITE", true)
                        .putExtra("EXTRA_PLAYLIST_NAME", groupBy));
            }
        });
    }
}
