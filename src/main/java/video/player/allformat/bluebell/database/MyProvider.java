/*
 * Serves three SQLite tables through content URIs, one URI per table. table() maps a URI to its
 * table name through MATCHER, and every operation runs on that table. insert, update and delete
 * notify the URI, so the cursors query returns, which watch it, can reload. DatabaseHelper creates
 * the tables when videos.db is first created.
 */
package video.player.allformat.bluebell.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own data: playlists, the tracks kept in them (favourites) and the viewing history.
 * Each URI is one table; projection, selection, arguments and order go to SQLite as given.
 */
public class MyProvider extends ContentProvider {
    public static final String AUTHORITY = "video.player.allformat.bluebell.provider";
    /**
     * The order matters: each table's index is its UriMatcher code, and table() indexes back into
     * this array, so ".../track" matches 1 and gives "track".
     */
    private static final String[] TABLES = {"playlist", "track", "last_viewed"};
    public static final Uri PLAYLIST_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/playlist");
    public static final Uri TRACK_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/track");
    public static final Uri LAST_VIEWED_URI = Uri.parse("content://" + AUTHORITY + "/last_viewed");

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Only the bare table paths are registered, so a URI with an id appended, like the one insert
     * returns, gets NO_MATCH (-1) and throws here.
     */
    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return TABLES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase()
                .query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // SQLiteDatabase.insert returns -1 on failure, for example for a second playlist with an
        // existing playlist_name, which is UNIQUE. The caller then gets null instead of a row URI
        // such as ".../playlist/3".
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // For the track URI this gives
        // "vnd.android.cursor.dir/video.player.allformat.bluebell.provider.track".
        return "vnd.android.cursor.dir/" + AUTHORITY + "." + table(uri);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, "videos.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // playlist_name is UNIQUE here, so a duplicate name cannot be inserted. track has no
            // unique column, so the same track_id may sit in several playlists, one row for each
            // with its own playlist_name.
            db.execSQL("CREATE TABLE playlist (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_name TEXT UNIQUE)");
            db.execSQL("CREATE TABLE track (_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT, track_name TEXT,"
                    + " publishedAt TEXT, stream TEXT, type TEXT, artwork TEXT, track_duration TEXT, channel_id TEXT,"
                    + " channel_title TEXT, playlist_name TEXT, position_video INTEGER, position_playlist INTEGER)");
            // track_id is UNIQUE, so a second insert for the same non-null track_id fails.
            db.execSQL("CREATE TABLE last_viewed (_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT UNIQUE,"
                    + " date_added INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
