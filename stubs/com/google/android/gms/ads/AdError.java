/* Stand-in for Google's Mobile Ads error. */
package com.google.android.gms.ads;

public class AdError {
}
