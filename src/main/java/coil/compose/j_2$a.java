/*
 * Singleton composable body that draws SubcomposeAsyncImageContent for the given scope with every
 * optional argument left at null, zero or false, or skips when the change bits and the composer
 * allow it.
 */
package coil.compose;

import androidx.compose.runtime.Composer;

import functions.Function3;

import lang.Unit;

final class j_2$a implements Function3 {
    public static final j_2$a a = new j_2$a();

    public final void a(SubcomposeAsyncImageScope scope, Composer composer, int changed) {
        // The scope bits are empty, so they are filled with 4 or 2 based on composer.V(scope).
        if ((changed & 0xe) == 0) {
            changed |= composer.V(scope) ? 4 : 2;
        }

        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 0x5b) == 18 && composer.j()) {
            composer.K();
        } else {
            SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0.0F, null, false, composer, changed & 0xe, 255);
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.a((SubcomposeAsyncImageScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
