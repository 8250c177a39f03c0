package app.onboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared content instance, built once at class load from the blank part.
 */
public abstract class OnboardComposableSingletonsE {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(
            635725747, false, ScreenComposables.BLANK);

}
