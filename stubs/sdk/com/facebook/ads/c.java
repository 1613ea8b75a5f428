/*
 * Stand-in for the Facebook Audience Network ad error, under the name the code uses.
 */
package com.facebook.ads;

public class c {
}
