/*
 * Holds the given exception list by reference, so later changes to it stay visible.
 */
package app.events.cache;

import androidx.annotation.NonNull;

import java.util.List;

public final class ExceptionList {
  public final List exceptions;

  public ExceptionList(@NonNull List exceptions) {
    this.exceptions = exceptions;
  }
}
