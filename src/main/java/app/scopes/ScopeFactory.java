package app.scopes;

import common.MissingImplementationError;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.W0_2;
import kotlinx.coroutines.a0_2;

public abstract class ScopeFactory {
    public static final ContextScope createScope() {
        CoroutineContext context;
        try {
            // If obtaining the context throws MissingImplementationError or IllegalStateException,
            // the scope falls back to EmptyCoroutineContext instead of failing.
            context = a0_2.c().m0();
        } catch (MissingImplementationError e) {
            context = EmptyCoroutineContext.INSTANCE;
        } catch (IllegalStateException e) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        return new ContextScope(context.plus(W0_2.b(null, 1, null)));
    }
}
