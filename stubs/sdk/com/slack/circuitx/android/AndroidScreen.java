// Stand-in for circuitx-android, which Maven Central does not serve: a Circuit Screen that is opened as an Android intent.
package com.slack.circuitx.android;

import com.slack.circuit.runtime.screen.Screen;

public interface AndroidScreen extends Screen {
}
