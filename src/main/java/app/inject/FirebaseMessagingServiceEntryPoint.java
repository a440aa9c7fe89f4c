package app.inject;

import app.codegen.ComponentMarker;
import app.component.ComponentScopeMarker;

import com.melvonex.app.features.notification.fcm.AppFirebaseMessagingService;

/**
 * HiltFirebaseMessagingService casts its generated component to this type before injecting.
 */
@dagger.hilt.e_2
@ComponentMarker
@ComponentScopeMarker
public interface FirebaseMessagingServiceEntryPoint {

    /**
     * Injects the members of the given service.
     */
    void injectService(AppFirebaseMessagingService service);
}
