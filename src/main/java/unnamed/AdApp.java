/*
 * Keeps the promoted-app list and a click count for each app in one private preferences file,
 * "promoted_apps". saveApps writes the whole list as a single JSON array string under "apps".
 * loadApps reads that string back into new AdApp objects. recordClick keeps a separate integer per
 * package name in the same file. store() reaches the file through MyApp.getInstance(), so the
 * application object must exist before any of these calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import video.player.allformat.bluebell.app.MyApp;

/**
 * A promoted app. The fetched list is kept as JSON in the app's preferences, beside each app's
 * click count.
 */
public class AdApp {
    private static final String PREFS = "promoted_apps";
    private static final String APPS_KEY = "apps";

    private String name;
    private String packageName;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private static SharedPreferences store() {
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveApps(ArrayList<AdApp> apps) {
        JSONArray array = new JSONArray();
        try {
            for (AdApp app : apps) {
                // org.json drops a key whose value is null, so an app with a null iconUrl is saved
                // without that key and loadApps reads it back as "".
                array.put(new JSONObject().put("name", app.name).put("packageName", app.packageName)
                        .put("iconUrl", app.iconUrl));
            }
        } catch (JSONException e) {
            // Rethrown unchecked before anything is written, so a failed save leaves the stored
            // list as it was.
            throw new IllegalStateException(e);
        }
        // The new array replaces the whole stored list rather than merging with it; apply() writes
        // to disk in the background.
        store().edit().putString(APPS_KEY, array.toString()).apply();
    }

    /** The last saved list; empty when none was saved. */
    public static ArrayList<AdApp> loadApps() {
        ArrayList<AdApp> apps = new ArrayList<>();
        try {
            // The "[]" default turns a missing key into an empty array, so loading before any save
            // gives an empty list and no error.
            JSONArray array = new JSONArray(store().getString(APPS_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AdApp app = new AdApp();
                app.name = object.optString("name");
                app.packageName = object.optString("packageName");
                app.iconUrl = object.optString("iconUrl");
                apps.add(app);
            }
        } catch (JSONException e) {
            // A bad entry halfway through also drops the entries already read, so callers get
            // either the complete list or an empty one.
            apps.clear();
        }
        return apps;
    }

    public void recordClick() {
        // Counters are keyed by package name alone, so two entries with the same package share one
        // count; a null package gives the key "clicks_null".
        String key = "clicks_" + packageName;
        // The count is read and then written back plus one, starting from 0, so the first click
        // stores 1.
        store().edit().putInt(key, store().getInt(key, 0) + 1).apply();
    }
}
