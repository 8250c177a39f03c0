package app.onboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared content instance, built once at class load from the shared banner part.
 */
public abstract class OnboardComposableSingletonsC {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(
            1218880594, false, ScreenComposables.SHARED_CONTENT);

}
