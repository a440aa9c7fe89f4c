// Stand-in for the Samsung Smart View (multiscreen) SDK's error, which Maven Central does not serve.
package com.samsung.multiscreen;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error[" + message + "]";
    }
}
