/*
 * Static setters, one per injectable HomeActivity field, each storing its argument straight into
 * that field without checks, so a null argument is stored as null. The class is abstract and holds
 * no state; callers use only its static methods. Setter names follow the field names, not the
 * types, so injectAppEventsHandler takes an AnalyticsFacade.
 */
package com.melvonex.app.ui.activities;

import app.analytics.AnalyticsFacade;
import app.setup.DialogProvider;
import app.device.ActivityNavigator;
import app.detail.presenter2.HomePresenter;
import app.tracking3.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class HomeActivityMembersInjector implements MembersInjector {
    public static void injectActivityNavigator(
            HomeActivity instance, ActivityNavigator fieldValue) {
        instance.activityNavigator = fieldValue;
    }

    public static void injectAnalytics(
            HomeActivity instance, AnalyticsTracker fieldValue) {
        instance.analytics = fieldValue;
    }

    public static void injectAppEventsHandler(
            HomeActivity instance, AnalyticsFacade fieldValue) {
        instance.appEventsHandler = fieldValue;
    }

    public static void injectChangeBaseUrlDialogProvider(
            HomeActivity instance, DialogProvider fieldValue) {
        instance.changeBaseUrlDialogProvider = fieldValue;
    }

    public static void injectDependency(
            HomeActivity instance, ActivityMarker fieldValue) {
        instance.dependency = fieldValue;
    }

    /**
     * The presenter is assigned like the other fields, with nothing called on it.
     */
    public static void injectPresenter(
            HomeActivity instance, HomePresenter fieldValue) {
        instance.presenter = fieldValue;
    }
}
