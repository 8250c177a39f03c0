/*
 * A coroutine context element that receives uncaught coroutine exceptions on behalf of a
 * RealImageLoader. handleException only touches the loader and does nothing else with the
 * exception.
 */
package app.imageloader;

import concurrency.EmptyContext;
import concurrency.ExceptionHandlerBase;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandlerBase {

    public final RealImageLoader loader;

    public LoaderExceptionHandler(RealImageLoader loader) {
        super(EmptyContext.INSTANCE);
        this.loader = loader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // getClass() works here as a null check: a null loader throws NullPointerException at this
        // point.
        loader.getClass();
    }
}
