package coil;

import android.content.Context;

public abstract class l_2 {
    /**
     * Each call builds a new loader; this method caches nothing.
     */
    public static final j_2 a(Context context) {
        return (new j_2.a_2(context)).e();
    }
}
