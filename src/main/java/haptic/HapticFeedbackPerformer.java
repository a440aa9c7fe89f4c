/*
 * Turns a feedback type value into a haptic call on the given view: a match for getLongPress plays
 * LONG_PRESS, a match for getTextHandleMove plays TEXT_HANDLE_MOVE, and any other value does
 * nothing.
 */
package haptic;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class HapticFeedbackPerformer implements HapticFeedbackHandler {
    private final View view;

    public HapticFeedbackPerformer(final View view) {
        this.view = view;
    }

    @Override
    public void performFeedback(final int feedbackConstant) {
        FeedbackType.Companion constants = FeedbackType.Companion;

        if (FeedbackType.areEqual(feedbackConstant, constants.getLongPress())) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        } else if (FeedbackType.areEqual(feedbackConstant, constants.getTextHandleMove())) {
            view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
        }
    }
}
