package coil.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;

import functions.Function1;
import functions.Function2;
import androidx.compose.ui.layout.ContentScale;

public final class a_2 implements Function2 {
    public final i_2 a;
    public final String b;
    public final Modifier c;
    public final Function1 d;
    public final Function1 e;
    public final Alignment f;
    public final ContentScale g;
    public final float h;
    public final ColorFilter i;
    public final int j;
    public final boolean k;
    public final int l;
    public final int m;

    /**
     * Captures every argument of the AsyncImageKt.AsyncImage call so the same call can be replayed later with a new
     * composer.
     */
    public a_2(i_2 request, String contentDescription, Modifier modifier, Function1 onLoading, Function1 onError, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, int placeholderId, int errorId) {
        this.a = request;
        this.b = contentDescription;
        this.c = modifier;
        this.d = onLoading;
        this.e = onError;
        this.f = alignment;
        this.g = contentScale;
        this.h = alpha;
        this.i = colorFilter;
        this.j = filterQuality;
        this.k = clipToBounds;
        this.l = placeholderId;
        this.m = errorId;
    }

    /**
     * changed must be an Integer and composer an Composer; other types fail the casts with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AsyncImageKt.AsyncImage(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (Composer) composer, (Integer) changed);
    }
}
