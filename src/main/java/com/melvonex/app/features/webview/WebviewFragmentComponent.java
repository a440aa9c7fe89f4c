package com.melvonex.app.features.webview;

import dagger.hilt.e_2;

/**
 * Component interface whose inject method fills the fields of WebViewFragment.
 */
@e_2
@ea.a_2
@ga.e_2
public interface WebviewFragmentComponent {
    void inject(WebViewFragment fragment);
}
