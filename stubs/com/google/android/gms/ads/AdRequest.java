// Stand-in for the ad SDK's request, which can't be had here: nothing sends it anywhere.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** A banner request, with the ids of the devices that are to get test ads. */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {

		final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
