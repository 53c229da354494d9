// Stand-in for the ad SDK's AdRequest and its Builder.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    private final Set<String> testDevices = new HashSet<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() { return request; }
    }
}
