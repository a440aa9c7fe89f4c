/*
 * Returns the FirebaseMessaging that ApplicationModule.provideFirebaseMessaging yields, after
 * ProvisionChecks.checkProvided; the module is its only input.
 */
package app.di6;

import com.google.firebase.messaging.FirebaseMessaging;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class FirebaseModule implements ProvisionFactory {
    public static FirebaseMessaging provideFirebaseMessaging(ApplicationModule applicationModule) {
        return (FirebaseMessaging) ProvisionChecks.checkProvided(applicationModule.provideFirebaseMessaging());
    }
}
