/*
 * Records one registration. MultiModelLoaderRegistry matches it when both classes are assignable
 * from the requested model and data classes, then builds a loader through its factory.
 */
package app.events.cache;

import androidx.annotation.NonNull;

public final class LoaderEntry {
  public final Class modelClass;
  public final Class dataClass;
  public final ModelLoaderFactory factory;

  public LoaderEntry(
          @NonNull Class modelClass,
          @NonNull Class dataClass,
          ModelLoaderFactory factory) {
    this.modelClass = modelClass;
    this.dataClass = dataClass;
    this.factory = factory;
  }
}
