/*
 * Static helper that sets the notification visit use case on the click receiver's field.
 */
package app.inject;

import app.domain.actions.NotificationVisitUseCase;

import com.melvonex.app.features.notification.fcm.GcmClickReceiver;

import dagger.MembersInjector;

/**
 * Custom {@link MembersInjector} for
 * {@link com.melvonex.app.features.notification.fcm.GcmClickReceiver}
 */
public abstract class GcmClickReceiverMembersInjector
        implements MembersInjector {

    public static void injectDependency(GcmClickReceiver receiver,
                                        NotificationVisitUseCase repository) {
        // Plain field write, with no null check on the use case.
        receiver.putNotificationVisitCall = repository;
    }
}
