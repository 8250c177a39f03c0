/*
 * Builds two c_2 holders once, when the class is first loaded, each pairing a fixed int key with
 * one shared ComposableContentLambda instance and false.
 */
package app.names.audio;

import app.compose.runtime.c_2;

// Cached composable lambdas wrapping the ComposableContentLambda instances
public abstract class ComposableLambdaCache {

    public static final c_2 iconLambda;
    public static final c_2 dividerLambda;

    static {
        // The shared instance is reused, not copied, so both holders refer to the static objects.
        ComposableContentLambda composableContentLambda = ComposableContentLambda.iconContent;
        iconLambda = new c_2(1238608414, composableContentLambda, false);
        ComposableContentLambda composableContentLambda2 = ComposableContentLambda.dividerContent;
        dividerLambda = new c_2(-1140714217, composableContentLambda2, false);
    }
}
