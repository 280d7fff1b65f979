// Stand-in for the ad SDK's banner listener, which can't be had here.
package com.google.android.gms.ads;

/** Told by AdView when its banner has loaded. */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
