package coil;

import coil.request.h_2;

public abstract class f_2 {

    static {
        // Reads the nested companion so that it gets initialized.
        d_2.c_2.a_2 companion = d_2.c_2.a;
    }

    /**
     * The request is never read; every call returns the same static d_2.b.
     */
    public static d_2 a(h_2 request) {
        return d_2.b;
    }
}
