/*
 * Delivers a finished Coil image result to a Target2. execute sends a SuccessResult's drawable to
 * onSuccess and an ErrorResult's drawable to onError. The nested Factory2 builds one dispatcher
 * for each target and result pair.
 */
package app.imageloader;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

public final class RequestDispatcher implements Interceptor2 {
    private final Target2 target;
    private final ImageResult request;

    @Override
    public void execute() {
        if(this.request instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult)this.request).getDrawable());
        } else {
            // Only the success and error result types are handled; any other ImageResult throws
            // NoWhenBranchMatchedException.
            if(!(this.request instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }

            // An error result's drawable may be null, so onError must accept null.
            this.target.onError(((ErrorResult)this.request).getDrawable());
        }
    }

    public RequestDispatcher(Target2 target, ImageResult request) {
        super();
        this.target = target;
        this.request = request;
    }

    public static final class Factory2 implements Interceptor2.Factory2 {
        @Override
        public Interceptor2 create(Target2 target, ImageResult request) {
            return (Interceptor2)(new RequestDispatcher(target, request));
        }

        /**
         * Factory2 holds no state, so any two instances count as equal.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Factory2;
        }

        @Override
        public int hashCode() {
            // Hashes by class, so equal factories always share one hash code.
            return RequestDispatcher.Factory2.class.hashCode();
        }
    }
}
