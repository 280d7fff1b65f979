// Stand-in for the ad SDK's request, which can't be had here: nothing sends it anywhere, so the
// test devices it is given change nothing.
package com.google.android.gms.ads;

/** A banner request, built by its Builder. */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
