package app.di6;

import java.util.Set;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class CircuitNavigatorModule implements ProvisionFactory {
    /**
     * Both raw Sets share one type, so swapping them still compiles silently.
     */
    public static com.slack.circuit.foundation.a_2 provideNavigator(CircuitModule circuitModule, Set set, Set set2) {
        return (com.slack.circuit.foundation.a_2) ProvisionChecks.checkProvided(circuitModule.provideCircuit(set, set2));
    }
}
