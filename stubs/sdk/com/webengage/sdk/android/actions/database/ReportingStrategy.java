// Stand-in for the WebEngage SDK's event reporting strategy, which Maven Central does not serve.
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy {
    FORCE_SYNC
}
