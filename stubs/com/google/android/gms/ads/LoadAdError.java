/* Stand-in for Google's Mobile Ads load error. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
