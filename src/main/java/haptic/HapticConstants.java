/*
 * Singleton holding two feedback type values, built once in the static initializer by
 * FeedbackType.create from the platform LONG_PRESS and TEXT_HANDLE_MOVE constants and read through
 * its getters.
 */
package haptic;

import android.view.HapticFeedbackConstants;

public final class HapticConstants {
    public static final HapticConstants INSTANCE = new HapticConstants();
    private static final int lowIntensityType;
    private static final int highIntensityType;

    private HapticConstants() {
    }

    static {
        lowIntensityType = FeedbackType.create(HapticFeedbackConstants.LONG_PRESS);
        highIntensityType = FeedbackType.create(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
    }

    public final int getLowIntensityType() {
        return lowIntensityType;
    }

    public final int getHighIntensityType() {
        return highIntensityType;
    }
}
