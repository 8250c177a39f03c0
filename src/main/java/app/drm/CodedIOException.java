/*
 * An IOException that wraps a cause and carries an integer error code, set once at construction.
 */
package app.drm;

import java.io.IOException;

public final class CodedIOException extends IOException {

    public final int errorCode;

    public CodedIOException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
