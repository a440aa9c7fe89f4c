/*
 * Returns whatever MediaModule.providePlayerStyle produces for the Context, checked by
 * ProvisionChecks and cast to X_2; a value of another type would fail the cast.
 */
package app.di6;

import android.content.Context;

import com.google.android.exoplayer2.ui.X_2;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class PlayerStyleModule implements ProvisionFactory {
    public static X_2 providePlayerStyle(MediaModule mediaModule, Context context) {
        return (X_2) ProvisionChecks.checkProvided(mediaModule.providePlayerStyle(context));
    }
}
