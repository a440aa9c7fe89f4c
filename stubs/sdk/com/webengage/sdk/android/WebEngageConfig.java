// Stand-in for the WebEngage SDK's configuration, which Maven Central does not serve: holds the values set on its builder.
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

/**
 * Builder setters store values as given; build() copies them into final fields and checks nothing,
 * so an unset key, channel and strategy stay null and unset icon resource ids stay 0.
 */
public final class WebEngageConfig {

    private final String webEngageKey;
    private final PushChannelConfiguration defaultPushChannelConfiguration;
    private final int pushSmallIcon;
    private final int pushLargeIcon;
    private final ReportingStrategy eventReportingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        defaultPushChannelConfiguration = builder.defaultPushChannelConfiguration;
        pushSmallIcon = builder.pushSmallIcon;
        pushLargeIcon = builder.pushLargeIcon;
        eventReportingStrategy = builder.eventReportingStrategy;
    }

    public String getWebEngageKey() {
        return webEngageKey;
    }

    public PushChannelConfiguration getDefaultPushChannelConfiguration() {
        return defaultPushChannelConfiguration;
    }

    public int getPushSmallIcon() {
        return pushSmallIcon;
    }

    public int getPushLargeIcon() {
        return pushLargeIcon;
    }

    public ReportingStrategy getEventReportingStrategy() {
        return eventReportingStrategy;
    }

    public static final class Builder {
        private String webEngageKey;
        private PushChannelConfiguration defaultPushChannelConfiguration;
        private int pushSmallIcon;
        private int pushLargeIcon;
        private ReportingStrategy eventReportingStrategy;

        public Builder setWebEngageKey(String key) {
            webEngageKey = key;
            return this;
        }

        public Builder setDefaultPushChannelConfiguration(PushChannelConfiguration configuration) {
            defaultPushChannelConfiguration = configuration;
            return this;
        }

        public Builder setPushSmallIcon(int resId) {
            pushSmallIcon = resId;
            return this;
        }

        public Builder setPushLargeIcon(int resId) {
            pushLargeIcon = resId;
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy strategy) {
            eventReportingStrategy = strategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
