// Stand-in for Google Play services' RuntimeExecutionException (not served by Maven Central).
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
