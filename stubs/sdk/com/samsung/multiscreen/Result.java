// Stand-in for the Samsung Smart View (multiscreen) SDK's result callback, which Maven Central does not serve.
package com.samsung.multiscreen;

public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}
