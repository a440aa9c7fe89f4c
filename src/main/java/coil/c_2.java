/*
 * Static methods that each take a listener, a request and up to three more values, and whose
 * bodies are all empty, so calling any of them has no effect and none of them reads its arguments;
 * they act as shared no-op defaults for listener callbacks.
 */
package coil;

import android.graphics.Bitmap;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import decode.DecodeResult;
import decode.Decoder;
import fetch.FetchResult;
import fetch.Fetcher;
import sizing.RequestSize;
import transition.Transition;
import coil.request.Options;
import coil.request.ErrorResult;

/**
 * Default no-op callbacks of a listener.
 */
public abstract class c_2 {

    /**
     * Ignores the decoder, the options and the decode result alike.
     */
    public static void a(EventListener listener, ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
    }

    public static void b(EventListener listener, ImageRequest request, Decoder decoder, Options options) {
    }

    /**
     * Fetcher counterpart of the decoder pair above; both bodies are empty.
     */
    public static void c(EventListener listener, ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
    }

    public static void d(EventListener listener, ImageRequest request, Fetcher fetcher, Options options) {
    }

    /**
     * The key may be any string, including null, because it is never read.
     */
    public static void e(EventListener listener, ImageRequest request, String key) {
    }

    public static void f(EventListener listener, ImageRequest request, Object data) {
    }

    public static void g(EventListener listener, ImageRequest request, Object data) {
    }

    public static void h(EventListener listener, ImageRequest request, Object data) {
    }

    public static void i(EventListener listener, ImageRequest request) {
    }

    /**
     * Neither this result argument nor the one passed to l is examined, so passing null does not
     * fail.
     */
    public static void j(EventListener listener, ImageRequest request, ErrorResult result) {
    }

    public static void k(EventListener listener, ImageRequest request) {
    }

    public static void l(EventListener listener, ImageRequest request, SuccessResult result) {
    }

    public static void m(EventListener listener, ImageRequest request, RequestSize size) {
    }

    public static void n(EventListener listener, ImageRequest request) {
    }

    /**
     * Neither o nor p touches the bitmap, so nothing here recycles or copies it.
     */
    public static void o(EventListener listener, ImageRequest request, Bitmap bitmap) {
    }

    public static void p(EventListener listener, ImageRequest request, Bitmap bitmap) {
    }

    /**
     * The transition callbacks q and r are empty as well.
     */
    public static void q(EventListener listener, ImageRequest request, Transition transition) {
    }

    public static void r(EventListener listener, ImageRequest request, Transition transition) {
    }
}
