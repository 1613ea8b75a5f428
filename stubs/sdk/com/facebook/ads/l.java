/*
 * Stand-in for the Facebook Audience Network interstitial listener, under the names the code
 * uses; the stand-in interstitial (j) calls e(ad) when its ad is dismissed.
 */
package com.facebook.ads;

public interface l {

    void a(a ad, c error);

    void a(a ad);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
