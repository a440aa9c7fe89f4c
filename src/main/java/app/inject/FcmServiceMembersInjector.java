/*
 * Static helper that sets the notification visit use case on a messaging service's field.
 */
package app.inject;

import app.domain.actions.NotificationVisitUseCase;

import com.melvonex.app.features.notification.fcm.AppFirebaseMessagingService;

import dagger.MembersInjector;

/**
 * Custom {@link MembersInjector} for {@link AppFirebaseMessagingService}
 */
public abstract class FcmServiceMembersInjector implements MembersInjector {

    public static void injectServiceDependency(
            AppFirebaseMessagingService service,
            NotificationVisitUseCase repository) {
        // Direct field write; the service field must be accessible from this package.
        service.putNotificationVisitCall = repository;
    }
}
