package app.events.cache;

import androidx.annotation.NonNull;

/** A factory interface for creating concrete {@link ModelLoader}s. */
public interface ModelLoaderFactory {
  /**
   * Create a new concrete {@link ModelLoader}.
   *
   * @param multiFactory The registry that is building the loader.
   */
  @NonNull
  ModelLoader build2(@NonNull MultiModelLoaderRegistry multiFactory);
}
