/*
 * Builds a MultiModelLoaderRegistry over the given pool and pairs it with a new
 * AccessTokenEventMap created with argument 0.
 */
package app.events.cache;

import pools.ObjectPool;

public final class LoaderRegistry {
  public final MultiModelLoaderRegistry multiLoaders;
  public final AccessTokenEventMap listPool;

  public LoaderRegistry(ObjectPool pool) {
    MultiModelLoaderRegistry registry = new MultiModelLoaderRegistry(pool);
    this.listPool = new AccessTokenEventMap(0);
    this.multiLoaders = registry;
  }
}
