package com.google.android.gms.ads;

/**
 * Stand-in for the ad service, which is not rebuilt here: an ad request. Test devices change
 * nothing, since no ad is ever served.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        /**
         * Ignores deviceId, unlike the real builder, which records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
