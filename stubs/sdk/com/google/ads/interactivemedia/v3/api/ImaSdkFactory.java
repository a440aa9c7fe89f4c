// Stand-in for the Google IMA SDK, which Maven Central does not serve: makes the settings object the player module configures (no ads are requested).
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }
}
