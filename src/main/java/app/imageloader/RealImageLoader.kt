/*
 * Runs one image request end to end: execute merges the loader's defaults into the request, shows
 * the placeholder on the target, passes the request through an interceptor chain on the request's
 * interceptor dispatcher, and then hands the success or error drawable to the target. The init
 * block builds the component registry by adding built-in mappers, keyers, fetcher factories and a
 * bitmap decoder factory on top of the registry passed in, and puts an EngineInterceptor after the
 * registry's interceptors. Failures other than cancellation become error results through
 * RequestService, and the lifecycle observer is removed on every exit path.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import collection.toImmutableList
import decode.BitmapFactoryDecoderFactory
import disk.DiskCache
import fetch.BuiltInFetcherFactory
import fetch.HttpUriFetcherFactory
import http.Call
import http.HttpUrl
import intercept.EngineInterceptor
import intercept.Interceptor
import intercept.RealInterceptorChain
import key.FileKeyer
import key.UriKeyer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import lifecycle.awaitStarted
import mapper.BuiltInMapper
import memory.MemoryCache
import registry.ComponentRegistryBuilder
import request.BaseRequestDelegate
import request.DefaultRequestOptions
import request.ErrorResult
import request.ImageRequest
import request.ImageRequestBuilder
import request.ImageResult
import request.NullRequestData
import request.NullRequestDataException
import request.SuccessResult
import service.RequestService
import size.PixelDimension
import app.util2.Size
import util.ImageLoaderOptions
import util.SystemCallbacks
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.math.max

internal class RealImageLoader(
    internal val context: Context,
    internal val defaults: DefaultRequestOptions,
    internal val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    internal val options: ImageLoaderOptions,
) {

    /**
     * The supervisor job keeps one failed child from cancelling the others, and the empty
     * exception handler drops uncaught errors instead of crashing; children start on the main
     * thread, immediately when already there.
     */
    private val imageScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> }
    )

    private val requestService: RequestService

    internal val components: ComponentRegistry

    internal val interceptors: List<Interceptor>

    init {
        // Created first because RequestService and the EngineInterceptor below both take these
        // callbacks, and they share this one instance; the EngineInterceptor also needs
        // requestService.
        val systemCallbacks = SystemCallbacks(this)
        requestService = RequestService(this, systemCallbacks)

        // Built-in mappers, keyers, fetchers and decoders on top of the given registry.
        val builder = ComponentRegistryBuilder(componentRegistry)
        builder.addMapper(BuiltInMapper(2), HttpUrl::class.java)
        builder.addMapper(BuiltInMapper(5), String::class.java)
        builder.addMapper(BuiltInMapper(1), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Uri::class.java)
        builder.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        builder.addMapper(BuiltInMapper(0), ByteArray::class.java)
        builder.keyers.add(UriKeyer() to Uri::class.java)
        builder.keyers.add(FileKeyer(options.addLastModifiedToFileCacheKey) to File::class.java)
        builder.addFetcherFactory(
            HttpUriFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders),
            Uri::class.java,
        )
        builder.addFetcherFactory(BuiltInFetcherFactory(5), File::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(0), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(3), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(6), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(4), Drawable::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(1), Bitmap::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(
            BitmapFactoryDecoderFactory(
                options.bitmapFactoryMaxParallelism,
                options.bitmapFactoryExifOrientationPolicy,
            )
        )
        // One list backs both components.interceptors and the front of interceptors, so the chain
        // sees exactly the interceptors the registry holds.
        val registryInterceptors = builder.interceptors.toImmutableList()
        components = ComponentRegistry(
            registryInterceptors,
            builder.mappers.toImmutableList(),
            builder.keyers.toImmutableList(),
            builder.fetcherFactories.toImmutableList(),
            builder.decoderFactories.toImmutableList(),
        )
        // EngineInterceptor is placed after every registry interceptor; the chain built in execute
        // starts at index 0 of this list.
        interceptors = registryInterceptors + EngineInterceptor(this, systemCallbacks, requestService)
        // Shutdown flag; it is never stored or read.
        AtomicBoolean(false)
    }

    suspend fun execute(request: ImageRequest): ImageResult {
        val job = coroutineContext.job
        val lifecycle = request.lifecycle
        // Binds the request's lifecycle to the calling coroutine's job; the delegate is observed
        // only between addObserver and the finally block.
        val requestDelegate = BaseRequestDelegate(lifecycle, job, 0)

        // Apply this image loader's defaults to the request.
        val builder = ImageRequestBuilder(request, request.context)
        builder.defaults = defaults
        builder.resolvedScale = null
        // From here on the built request is used, while the observer is still added to the
        // lifecycle of the request passed in.
        val newRequest = builder.build()
        val eventListener = EventListener.NONE

        try {
            // Null data fails before the observer is added or the placeholder shown; the throw
            // lands in the catch below and becomes an ErrorResult.
            if (newRequest.data == NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }
            lifecycle.addObserver(requestDelegate)
            newRequest.lifecycle.awaitStarted()

            // Creates the memory cache if it has not been created yet.
            memoryCacheLazy.value

            // Show the placeholder on the target.
            val placeholder = newRequest.defaults.placeholder
            val startTarget = newRequest.target
            // A placeholder is applied only when there is a target whose drawable still has a
            // callback; empty bounds get the placeholder's intrinsic size, since a drawable with
            // empty bounds draws nothing.
            if (startTarget != null && placeholder != null) {
                val asyncDrawable = startTarget.drawable
                if (asyncDrawable.callback != null) {
                    if (placeholder.bounds.isEmpty) {
                        placeholder.setBounds(Rect(0, 0, placeholder.intrinsicWidth, placeholder.intrinsicHeight))
                    }
                    asyncDrawable.setResult(placeholder)
                }
            }

            // The size is the larger side of the display.
            val displayMetrics = newRequest.sizeResolver.context.resources.displayMetrics
            // Example: a 1080 by 2400 display gives a 2400 by 2400 size, whatever the target's own
            // size.
            val dimension = PixelDimension(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
            val size = Size(dimension, dimension)

            // No placeholder bitmap is taken from the memory cache.
            val cachedPlaceholder: Bitmap? = null

            // Only the chain runs on the interceptor dispatcher; the target updates below run back
            // in the caller's context.
            val result = withContext(newRequest.interceptorDispatcher) {
                RealInterceptorChain(
                    newRequest,
                    interceptors,
                    0,
                    newRequest,
                    size,
                    eventListener,
                    cachedPlaceholder != null,
                ).proceed(newRequest)
            }

            when (result) {
                is SuccessResult -> newRequest.target?.onSuccess(result.drawable)

                is ErrorResult -> {
                    val target = newRequest.target
                    if (target != null) {
                        val asyncDrawable = target.drawable
                        // The error drawable replaces the target's drawable only when removing
                        // that drawable from the loader's cache returns an entry; empty bounds are
                        // filled as for the placeholder.
                        if (target.loader.cache.remove(asyncDrawable) != null) {
                            val errorDrawable = result.drawable
                            if (errorDrawable != null && asyncDrawable.callback != null) {
                                if (errorDrawable.bounds.isEmpty) {
                                    errorDrawable.setBounds(
                                        Rect(0, 0, errorDrawable.intrinsicWidth, errorDrawable.intrinsicHeight)
                                    )
                                }
                                asyncDrawable.setResult(errorDrawable)
                            }
                        }
                    }
                }
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it reaches the caller instead of being turned into an
            // error result.
            if (throwable is CancellationException) {
                throw throwable
            }
            // Mirrors the ErrorResult branch above for exceptions thrown anywhere in the try, the
            // chain included.
            val result = requestService.errorResult(newRequest, throwable)
            val target = newRequest.target
            if (target != null) {
                val asyncDrawable = target.drawable
                if (target.loader.cache.remove(asyncDrawable) != null) {
                    val errorDrawable = result.drawable
                    if (errorDrawable != null && asyncDrawable.callback != null) {
                        if (errorDrawable.bounds.isEmpty) {
                            errorDrawable.setBounds(
                                Rect(0, 0, errorDrawable.intrinsicWidth, errorDrawable.intrinsicHeight)
                            )
                        }
                        asyncDrawable.setResult(errorDrawable)
                    }
                }
            }
            return result
        } finally {
            // Runs on success, error and cancellation alike.
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }
}
