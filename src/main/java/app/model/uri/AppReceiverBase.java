/*
 * Passes a context and a class unchanged to ContextReceiver, adding no behaviour.
 */
package app.model.uri;

import android.content.Context;

import app.compose.view.ContextReceiver;

public final class AppReceiverBase extends ContextReceiver {

    public AppReceiverBase(Context context, Class<?> clazz) {
        super(context, clazz);
    }

}
