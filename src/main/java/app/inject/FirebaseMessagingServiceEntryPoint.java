/*
 * Hilt entry point in the service component used to inject the messaging service.
 */
package app.inject;

import app.codegen.ComponentMarker;
import app.component.ComponentScopeMarker;

import com.melvonex.app.features.notification.fcm.AppFirebaseMessagingService;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

/**
 * HiltFirebaseMessagingService casts its generated component to this interface and calls
 * injectService.
 */
@InstallIn(ServiceComponent.class)
@ComponentMarker
@ComponentScopeMarker
public interface FirebaseMessagingServiceEntryPoint {

    /**
     * Injects the members of the given service.
     */
    void injectService(AppFirebaseMessagingService service);
}
