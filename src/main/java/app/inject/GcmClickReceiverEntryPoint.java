package app.inject;

import app.codegen.ComponentMarker;
import app.component.ComponentScopeMarker;

import com.melvonex.app.features.notification.fcm.GcmClickReceiver;

/**
 * HiltGcmClickReceiver casts the object obtained from the context to this type.
 */
@dagger.hilt.e_2
@ComponentMarker
@ComponentScopeMarker
public interface GcmClickReceiverEntryPoint {

    /**
     * Injects the members of the given receiver.
     */
    void injectReceiver(GcmClickReceiver receiver);
}
