/*
 * Fragment-component entry point that HiltWebviewFragment casts its component to, so that inject
 * can fill a WebViewFragment.
 */
package com.melvonex.app.features.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = WebViewFragment.class)
@GeneratedEntryPoint
public interface WebviewFragmentComponent {
    void inject(WebViewFragment fragment);
}
