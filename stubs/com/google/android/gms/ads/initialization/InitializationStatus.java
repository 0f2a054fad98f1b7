/* Stand-in for Google's Mobile Ads initialization status. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
