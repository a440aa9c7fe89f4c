package com.melvonex.app.ui.fragments;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.e_2
@ea.a_2
@GeneratedEntryPoint
public interface MovieFragmentComponent {
  void inject(CommentsFragment commentsFragment);
}
