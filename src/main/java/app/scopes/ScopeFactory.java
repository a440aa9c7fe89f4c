/*
 * Creates a ContextScope on the immediate main dispatcher plus a SupervisorJob, so one failing
 * child does not cancel its siblings. If getting the main dispatcher throws
 * MissingImplementationError or IllegalStateException, an empty context is used instead.
 */
package app.scopes;

import common.MissingImplementationError;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ScopeFactory {
    public static final ContextScope createScope() {
        CoroutineContext context;
        try {
            context = Dispatchers.getMain().getImmediate();
        } catch (MissingImplementationError e) {
            context = EmptyCoroutineContext.INSTANCE;
        } catch (IllegalStateException e) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        return new ContextScope(context.plus(SupervisorKt.SupervisorJob$default(null, 1, null)));
    }
}
