/*
 * Stand-in for the Google Mobile Ads full-screen (interstitial) ad, which is not rebuilt here.
 * It shows nothing: loadAd makes one ad ready, show() uses it up and reports it closed at once.
 */
package unnamed;

import android.content.Context;

public class FullScreenAd {

    private String adUnitId;
    private AdEventListener listener;
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Nothing is ready until this runs; the screens call it only when ads are enabled. */
    public void loadAd(AdLoadRequest request) {
        loaded = adUnitId != null;
        if (loaded && listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A ready ad is used up and closes at once; with none ready nothing happens. */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
