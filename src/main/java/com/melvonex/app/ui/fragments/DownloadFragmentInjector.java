/*
 * Static setter that assigns a PaymentHistoryPresenter to a PaymentHistoryFragment's presenter
 * field, replacing any earlier value.
 */
package com.melvonex.app.ui.fragments;

import dagger.MembersInjector;

import app.detail.presenter2.PaymentHistoryPresenter;

public abstract class DownloadFragmentInjector implements MembersInjector {
  public static void injectPresenter(PaymentHistoryFragment instance, PaymentHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
