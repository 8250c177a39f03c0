/*
 * Holds one shared ComposableLambda that wraps ScreenContentLambda.lambdaZero, kind 0. It is
 * created once at class load with tracking off.
 */
package app.ui.listeners;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaZero {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
        1019377394,
        false,
        ScreenContentLambda.lambdaZero
    );
}
