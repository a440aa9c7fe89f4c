package app.inject;

import app.codegen.ComponentMarker;
import app.component.ComponentScopeMarker;

import com.melvonex.app.features.notification.fcm.GcmClickReceiver;
import dagger.hilt.InstallIn;

/**
 * HiltGcmClickReceiver casts the object obtained from the context to this type.
 */
@InstallIn
@ComponentMarker
@ComponentScopeMarker
public interface GcmClickReceiverEntryPoint {

    /**
     * Injects the members of the given receiver.
     */
    void injectReceiver(GcmClickReceiver receiver);
}
