/*
 * Static setters that put each dependency straight into a package-visible field of
 * PurchaseActivity. The payment API and the preferences arrive as dagger Lazy wrappers, so their
 * instances are only obtained when the activity calls get on them.
 */
package com.melvonex.app.features.purchase;

import dagger.Lazy;
import dagger.MembersInjector;

import app.detail.presenter2.PurchasePresenter;

public abstract class PurchaseActivity_MembersInjector implements MembersInjector {
  public static void injectLazyPaymentApi(PurchaseActivity instance, Lazy lazyPaymentApi) {
    instance.lazyPaymentApi = lazyPaymentApi;
  }

  public static void injectBillingHandler(PurchaseActivity instance, BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectLazyPreferences(PurchaseActivity instance, Lazy lazyPreferences) {
    instance.lazyPreferences = lazyPreferences;
  }

  public static void injectPurchasePresenter(PurchaseActivity instance, PurchasePresenter purchasePresenter) {
    instance.purchasePresenter = purchasePresenter;
  }
}
