// Stand-in for the ad SDK com.kwad.sdk.api, which cannot be had: init answers, no ad is ever served.
package com.kwad.sdk.api;

public class SdkConfig {
    final KsInitCallback initCallback;

    private SdkConfig(KsInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public static class Builder {
        private KsInitCallback initCallback;

        public Builder appId(String appId) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(initCallback);
        }
    }
}
