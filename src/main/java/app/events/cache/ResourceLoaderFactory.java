/*
 * Acts as both a loader factory and a transform over one Resources. build2 ignores its registry
 * argument and returns a ResourceLoader over these Resources and EmptyModelLoader.INSTANCE.
 * transform wraps a non-null resource in a DrawableResource and returns null for null.
 */
package app.events.cache;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import drawable.DrawableResource;

import engine.Resource;

import load.Options;

import transform.Transform;

public final class ResourceLoaderFactory implements ModelLoaderFactory, Transform {
  public final Resources resources;

  public ResourceLoaderFactory(@NonNull Resources resources) {
    this.resources = resources;
  }

  @NonNull
  @Override
  public ModelLoader build2(
      @NonNull MultiModelLoaderRegistry multiFactory) {
    return new ResourceLoader(resources, EmptyModelLoader.INSTANCE);
  }

  @Override
  public Resource transform(
      Resource resource, @NonNull Options options) {
    return resource == null ? null : new DrawableResource(resources, resource);
  }
}
