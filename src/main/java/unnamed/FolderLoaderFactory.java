/*
 * Builds a loader that, on a background thread, reads the bucket name of every video in external
 * media storage and returns the distinct names as a set. It defines no start logic, so a caller
 * must call forceLoad to run it.
 */
package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashSet;

public class FolderLoaderFactory {

    public static Loader<HashSet<String>> createLoader(final Context context) {

        return new AsyncTaskLoader<HashSet<String>>(context) {

            @Override
            public HashSet<String> loadInBackground() {

                return queryFolders();
            }

            public HashSet<String> queryFolders() {

                HashSet<String> folders = new HashSet<>();

                String[] cols = new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATA};
                Cursor cursor = context.getContentResolver().
                        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                cols, null, null, null);

                // A null cursor or an empty table yields an empty set, leaving the spinner with
                // only its all entry; names that repeat across rows collapse into one in the set.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        folders.add(cursor.getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
                    } while (cursor.moveToNext());
                }
                // Closed whether or not any row was read.
                if (cursor != null) {
                    cursor.close();
                }

                return folders;
            }

        };

    }


}
