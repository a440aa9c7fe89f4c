package coil;

import android.graphics.Bitmap;

import coil.request.h_2;
import coil.request.q_2;

import decode.DecodeResult;
import decode.Decoder;
import fetch.FetchResult;
import fetch.Fetcher;
import sizing.RequestSize;
import transition.Transition;

/**
 * Default no-op callbacks of a listener.
 */
public abstract class c_2 {

    /**
     * Every body here is empty: the listener comes first, and all arguments, null included, are
     * ignored.
     */
    public static void a(d_2 listener, h_2 request, Decoder decoder, coil.request.l_2 options, DecodeResult result) {
    }

    public static void b(d_2 listener, h_2 request, Decoder decoder, coil.request.l_2 options) {
    }

    public static void c(d_2 listener, h_2 request, Fetcher fetcher, coil.request.l_2 options, FetchResult result) {
    }

    public static void d(d_2 listener, h_2 request, Fetcher fetcher, coil.request.l_2 options) {
    }

    public static void e(d_2 listener, h_2 request, String key) {
    }

    public static void f(d_2 listener, h_2 request, Object data) {
    }

    public static void g(d_2 listener, h_2 request, Object data) {
    }

    public static void h(d_2 listener, h_2 request, Object data) {
    }

    /**
     * Nothing is read from the listener or request, so calling any of these has no effect.
     */
    public static void i(d_2 listener, h_2 request) {
    }

    public static void j(d_2 listener, h_2 request, coil.request.f_2 result) {
    }

    public static void k(d_2 listener, h_2 request) {
    }

    public static void l(d_2 listener, h_2 request, q_2 result) {
    }

    public static void m(d_2 listener, h_2 request, RequestSize size) {
    }

    public static void n(d_2 listener, h_2 request) {
    }

    public static void o(d_2 listener, h_2 request, Bitmap bitmap) {
    }

    public static void p(d_2 listener, h_2 request, Bitmap bitmap) {
    }

    public static void q(d_2 listener, h_2 request, Transition transition) {
    }

    public static void r(d_2 listener, h_2 request, Transition transition) {
    }
}
