package com.melvonex.screens;

import com.slack.circuitx.android.AndroidScreen;

import unnamed.Metadata;

@Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\u0002\u00c0\u0006\u0001", d2 = {"Lcom/melvonex/screens/VitrineNavBarActionsScreen;", "Lcom/slack/circuitx/android/AndroidScreen;", "screens"}, k = 1, mv = {2, 3, 0}, xi = 48)
public interface VitrineNavBarActionsScreen extends AndroidScreen {
}
