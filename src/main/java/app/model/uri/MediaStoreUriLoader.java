/*
 * Builds load data for URIs that pass the API level and media-content checks, and leaves the
 * actual fetch to a MediaStoreUriFetcher that also receives the size, options and data class.
 */
package app.model.uri;

import option.Options;

import app.cache.key.ObjectKey;
import app.compass.analytics.AppComposeUtils;

import app.events.cache.LoadData;
import app.events.cache.ModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * Handles MediaStore URIs on API 29 and later, passing both delegate loaders on to the fetcher.
 */
public final class MediaStoreUriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader httpLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader httpLoader, Class dataClass) {
        // Keeps the application context, so the loader holds no reference to the caller's context.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object object) {
        Uri uri = (Uri) object;
        // The SDK check comes first, so isMediaContentUri is never called below API 29.
        return Build.VERSION.SDK_INT >= 29 && AppComposeUtils.isMediaContentUri(uri);
    }

    @Override
    public LoadData buildLoadData(Object object, int width, int height, Options options) {
        Uri uri = (Uri) object;
        // The key is built from the URI alone, so width, height and options do not change it.
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(context, fileLoader, httpLoader, uri, width, height, options, dataClass));
    }
}
