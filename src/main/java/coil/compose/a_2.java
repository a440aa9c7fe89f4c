package coil.compose;

import androidx.compose.runtime.r_2;
import androidx.compose.ui.b_2;
import androidx.compose.ui.graphics.w0_2;
import androidx.compose.ui.k_2;

import functions.Function1;
import functions.Function2;

public final class a_2 implements Function2 {
    public final i_2 a;
    public final String b;
    public final k_2 c;
    public final Function1 d;
    public final Function1 e;
    public final b_2 f;
    public final androidx.compose.ui.layout.f_2 g;
    public final float h;
    public final w0_2 i;
    public final int j;
    public final boolean k;
    public final int l;
    public final int m;

    /**
     * Captures every argument of the c_2.b call so the same call can be replayed later with a new
     * composer.
     */
    public a_2(i_2 request, String contentDescription, k_2 modifier, Function1 onLoading, Function1 onError, b_2 alignment, androidx.compose.ui.layout.f_2 contentScale, float alpha, w0_2 colorFilter, int filterQuality, boolean clipToBounds, int placeholderId, int errorId) {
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
     * changed must be an Integer and composer an r_2; other types fail the casts with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return c_2.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (r_2) composer, (Integer) changed);
    }
}
