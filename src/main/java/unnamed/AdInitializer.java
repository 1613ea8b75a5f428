package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Starts the ad SDKs once for the app: StartApp when an app id is set.
 */
public class AdInitializer {
    private static AdInitializer instance;
    private final Context context;

    private AdInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AdInitializer(context);
        }
        return instance;
    }

    public void init() {
        if (!TextUtils.isEmpty(AppSettings.startAppId)) {
            StartAppAd.init(context, AppSettings.startAppId);
        }
    }
}
