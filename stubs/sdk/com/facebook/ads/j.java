/*
 * Stand-in for the Facebook Audience Network interstitial, under the names the code uses. It
 * shows nothing: a() loads one ad, b() tells whether one is loaded, c() shows it, which dismisses
 * it at once and calls the listener's e(ad).
 */
package com.facebook.ads;

import android.content.Context;

public class j implements a {

    private final String placementId;
    private l listener;
    private boolean loaded;

    public j(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a() {
        loaded = placementId != null;
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.e(this);
            }
        }
    }
}
