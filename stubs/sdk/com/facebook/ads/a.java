/*
 * Stand-in for the Facebook Audience Network ad, under the name the code uses.
 */
package com.facebook.ads;

public interface a {
}
