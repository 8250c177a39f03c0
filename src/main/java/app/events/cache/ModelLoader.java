package app.events.cache;

import androidx.annotation.NonNull;

import load.Options;

/** Builds load data for models. */
public interface ModelLoader {

  /**
   * Builds the load data for the given model.
   *
   * @param model The model to load the data for.
   * @param width The target width.
   * @param height The target height.
   * @param options The options to apply to the load.
   */
  LoadPath buildLoadData(
      @NonNull Object model,
      int width,
      int height,
      Options options);

  /**
   * Returns true if this ModelLoader is capable of loading data for the given model.
   *
   * @param model The model to load the data for.
   */
  boolean handles(@NonNull Object model);
}
