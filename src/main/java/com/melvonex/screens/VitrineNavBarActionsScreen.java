/*
 * Screen type with no members, for Circuit's Android screen contract.
 */
package com.melvonex.screens;

import com.slack.circuitx.android.AndroidScreen;

public interface VitrineNavBarActionsScreen extends AndroidScreen {
}
