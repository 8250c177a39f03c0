package app.onboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared content instance, built once at class load from the ad and arrow part.
 */
public abstract class OnboardComposableSingletonsB {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(
            893995698, false, ScreenComposables.AD_AND_ARROW);

}
