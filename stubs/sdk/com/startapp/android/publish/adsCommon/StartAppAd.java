/*
 * Stand-in for the StartApp SDK, which is not rebuilt here: init keeps the app id, showAd shows
 * nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    static String appId;

    public static void init(Context context, String startAppId) {
        appId = startAppId;
    }

    public static void showAd(Context context) {
    }
}
