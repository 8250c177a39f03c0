package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds three composable lambdas, each built once at class load from a ComposeScreenLambda under a
 * fixed numeric key.
 */
public abstract class ComposableSlots {
    public static final ComposableLambda headerSlot;
    public static final ComposableLambda bodySlot;
    public static final ComposableLambda footerSlot;

    static {
        ComposeScreenLambda header = ComposeScreenLambda.networkStatusScreen;
        headerSlot = ComposableLambdaKt.composableLambdaInstance(-617322809, false, header);

        ComposeScreenLambda body = ComposeScreenLambda.titleLabel;
        bodySlot = ComposableLambdaKt.composableLambdaInstance(1605577406, false, body);

        ComposeScreenLambda footer = ComposeScreenLambda.backIcon;
        footerSlot = ComposableLambdaKt.composableLambdaInstance(1894924287, false, footer);
    }
}
