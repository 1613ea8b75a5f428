/*
 * Stand-in for the Google Mobile Ads listener of a full-screen ad (see FullScreenAd).
 */
package unnamed;

public interface AdEventListener {

    void onAdClosed();

    void onAdLoaded();
}
