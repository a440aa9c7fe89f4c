/*
 * Static setter that stores a CommentPresenter in a CommentsFragment's presenter field, replacing
 * any earlier one.
 */
package com.melvonex.app.ui.fragments;

import dagger.MembersInjector;

import app.detail.presenter2.CommentPresenter;

public abstract class MovieFragmentInjector implements MembersInjector {
  public static void injectPresenter(CommentsFragment instance, CommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
