/*
 * Holds one shared ComposableLambda that wraps ScreenContentLambda.lambdaOne, kind 1. It is
 * created once at class load with tracking off.
 */
package app.ui.listeners;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaOne {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
        2048613252,
        false,
        ScreenContentLambda.lambdaOne
    );
}
