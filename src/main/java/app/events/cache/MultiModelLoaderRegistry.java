package app.events.cache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;

import pools.ObjectPool;

public final class MultiModelLoaderRegistry {
  public static final ListPool sharedListPool = new ListPool(10);
  public static final EmptyModelLoader emptyLoader = new EmptyModelLoader(2);
  /**
   * Registration order decides the order in which matching loaders are built.
   */
  public final ArrayList entries = new ArrayList<>();
  /**
   * Entries whose factory is running right now, so nested lookups from a factory do not build it
   * again.
   */
  public final HashSet activeEntries = new HashSet<>();
  public final ObjectPool pool;

  public final ListPool listPool;

  public MultiModelLoaderRegistry(@NonNull ObjectPool pool) {
    this.pool = pool;

    this.listPool = sharedListPool;
  }

  /**
   * Builds a loader from every entry whose model and data classes are supertypes of the given
   * ones. Throws when nothing matches and nothing was skipped.
   */
  public synchronized ModelLoader buildModelLoader(
      @NonNull Class modelClazz,
      @NonNull Class dataClass) {
    try {
      ArrayList modelLoaders = new ArrayList<>();
      boolean ignoredAnyFactories = false;
      for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
        if (activeEntries.contains(entry)) {
          // This entry is already being built further up the call stack, so it is skipped
          // instead of being built again recursively.
          ignoredAnyFactories = true;
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClazz)
            && entry.dataClass.isAssignableFrom(dataClass)) {
          // Marked only while its factory runs; a factory that calls back into this registry skips
          // this entry.
          activeEntries.add(entry);
          modelLoaders.add(entry.factory.build2(this));
          activeEntries.remove(entry);
        }
      }

      @SuppressWarnings("rawtypes")
      ModelLoader result;
      // Several matches are combined into one loader; a single match is returned as is.
      if (modelLoaders.size() > 1) {
        result = new ResourceLoader(2, modelLoaders, pool);
      } else if (modelLoaders.size() == 1) {
        result = (ModelLoader) modelLoaders.get(0);
      } else {
        // When matching entries were only skipped because they were in progress, the empty loader
        // is returned instead of an error.
        if (ignoredAnyFactories) {
          result = emptyLoader;
        } else {
          throw new com.bumptech.glide.h_2(
              "Failed to find any ModelLoaders for model: " + modelClazz + " and data: " + dataClass);
        }
      }
      return result;
    } catch (Throwable t) {
      // If we failed to build the model loader, make sure we've reset the temporary active entries
      // or all future loads will fail with empty loaders instead of working correctly.
      activeEntries.clear();
      throw t;
    }
  }

  /**
   * Matches on model class only and may return an empty list; it never throws for a missing match.
   */
  @SuppressWarnings("rawtypes")
  public synchronized ArrayList getModelLoaders(@NonNull Class modelClazz) {
    try {
      ArrayList result = new ArrayList<>();
      for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
        if (activeEntries.contains(entry)) {
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClazz)) {
          activeEntries.add(entry);
          ModelLoader loader = entry.factory.build2(this);
          result.add(loader);
          activeEntries.remove(entry);
        }
      }
      return result;
    } catch (Throwable t) {
      // If we failed to build the model loader, make sure we've reset the temporary active entries
      // or all future loads will fail with empty loaders instead of working correctly.
      activeEntries.clear();
      throw t;
    }
  }

  /**
   * Each data class appears once, in registration order of its first matching entry.
   */
  public synchronized ArrayList getDataClasses(@NonNull Class modelClazz) {
    final ArrayList result = new ArrayList<>();
    for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
      if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClazz)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }
}
