/*
 * Static helpers shared by the video screens. They format durations, dates and sizes, read and
 * write the default shared preferences, and keep a most-recent-first viewing history in
 * MyProvider. playVideo starts VideoPlayerActivity with a one-item list and then records the track
 * in the history through addToRecent.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import video.player.allformat.bluebell.database.MyProvider;
import video.player.allformat.bluebell.player_video.VideoPlayerActivity;

/**
 * Formatting, preferences, the viewing history and starting the player.
 */
public class PlayerUtils {

    /** 125 gives "2:05", 3725 gives "1:02:05". */
    public static String formatDuration(long seconds) {
        // For 3725: h = 1, m = 62 % 60 = 2, s = 5, and since h > 0 the result is "1:02:05".
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** Seconds since the epoch, as MediaStore's date_added, in the default locale. */
    public static String formatDate(long seconds) {
        // Scaled to milliseconds for Date, so 86400 falls one day after the epoch.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(seconds * 1000));
    }

    /** 512 gives "512 B", 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Stops dividing at GB, so 5 TB comes out as "5120.0 GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the raw count is printed without a decimal, so 1023 gives "1023 B".
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String getLabel(Context context, int resId) {
        return context.getString(resId);
    }

    /** One history row a track: a replay drops the old row, so the track comes first again. */
    public static void addToRecent(Context context, MediaTrack track) {
        // Removing any earlier row first keeps at most one history row per track.
        context.getContentResolver().delete(MyProvider.LAST_VIEWED_URI, "track_id = ?", new String[]{track.getId()});
        ContentValues values = new ContentValues();
        values.put("track_id", track.getId());
        // Stored in milliseconds, unlike the seconds that formatDate expects.
        values.put("date_added", System.currentTimeMillis());
        context.getContentResolver().insert(MyProvider.LAST_VIEWED_URI, values);
    }

    private static SharedPreferences preferences(Context context) {
        // These helpers share the app-wide default file, so their keys live beside any other
        // preferences kept there.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveLastPlayed(Context context, String path) {
        preferences(context).edit().putString("LAST_PLAYED", path).apply();
    }

    public static void putIntPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putStringPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    /** Plays the one track; it joins the history unless it was opened from the history. */
    public static void playVideo(Context context, MediaTrack track, boolean fromLastView) {
        ArrayList<MediaTrack> videos = new ArrayList<>();
        videos.add(track);
        // The player always gets a one-item list starting at index 0.
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putParcelableArrayListExtra("EXTRA_VIDEOS", videos)
                .putExtra("EXTRA_POSITION", 0));
        // The history is written after the player has been asked to start, so a replay from the
        // history leaves that row's time unchanged.
        if (!fromLastView) {
            addToRecent(context, track);
        }
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // False when no installed activity matches, which tells the caller that starting the
        // intent would fail.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
