/*
 * Builds a Circuit by handing both raw sets, unchanged and in the same order, to
 * CircuitModule.provideCircuit, then checks the result with ProvisionChecks.
 */
package app.di6;

import java.util.Set;

import provision.ProvisionChecks;
import provision.ProvisionFactory;
import com.slack.circuit.foundation.Circuit;

public abstract class CircuitNavigatorModule implements ProvisionFactory {
    public static Circuit provideNavigator(CircuitModule circuitModule, Set set, Set set2) {
        return (Circuit) ProvisionChecks.checkProvided(circuitModule.provideCircuit(set, set2));
    }
}
