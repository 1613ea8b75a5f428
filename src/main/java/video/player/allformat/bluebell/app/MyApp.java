/*
 * Keeps a static reference to the running application and creates the favourites store once in
 * onCreate; isFavorite just asks that store.
 */
package video.player.allformat.bluebell.app;

import android.app.Application;

import unnamed.FavoriteStore;
import unnamed.MediaTrack;

/**
 * The application: holds the one instance and its favourites store.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private FavoriteStore favoriteStore;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        favoriteStore = new FavoriteStore(this);
    }

    public FavoriteStore getFavoriteStore() {
        return favoriteStore;
    }

    public boolean isFavorite(MediaTrack track) {
        return favoriteStore.isFavorite(track);
    }
}
