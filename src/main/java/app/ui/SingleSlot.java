package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One composable lambda built once at class load from contentScreen.
 */
public abstract class SingleSlot {
    public static final ComposableLambda slot;

    static {
        ComposeScreenLambda body = ComposeScreenLambda.contentScreen;
        slot = ComposableLambdaKt.composableLambdaInstance(-1128490041, false, body);
    }
}
