/*
 * Stand-in for the Google Mobile Ads request that FullScreenAd.loadAd takes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdLoadRequest {

    final List<String> testDevices;

    private AdLoadRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest(testDevices);
        }
    }
}
