// Stand-in for the Google IMA SDK's settings, which Maven Central does not serve: holds the language and debug flag.
package com.google.ads.interactivemedia.v3.api;

/**
 * The SDK's other settings, such as the player type or auto-play of ad breaks, are absent here.
 */
public final class ImaSdkSettings {

    private String language = "en";
    private boolean debugMode;

    ImaSdkSettings() {
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
