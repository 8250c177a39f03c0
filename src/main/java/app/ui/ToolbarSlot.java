/*
 * Builds one composable lambda at class load from retryNetworkScreen under a fixed key, held in
 * slot for the life of the class.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarSlot {
    public static final ComposableLambda slot;

    static {
        ComposeScreenLambda body = ComposeScreenLambda.retryNetworkScreen;
        slot = ComposableLambdaKt.composableLambdaInstance(267816651, false, body);
    }
}
