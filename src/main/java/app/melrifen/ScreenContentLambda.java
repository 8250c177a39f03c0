/*
 * Calls NetworkUtils.ScreenContent with the callbacks and values captured at construction, adding
 * the current composer and a changed value derived from the stored flags.
 */
package app.melrifen;

import app.network.response.NetworkUtils;

import f0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int flags;
    public final Function1 onPick;
    public final int changedFlags;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean enabled;
    public final Function1 onChange;

    public ScreenContentLambda(Function0 onConfirm, Function0 onCancel, boolean enabled, Function1 onChange, int flags, Function1 onPick, int changedFlags) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
        this.onPick = onPick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Sets the lowest bit before calling f0.b_2.D: changedFlags of 6 becomes 7, while 7 stays
        // 7.
        int changed = f0.b_2.D(this.changedFlags | 1);

        Function1 function1 = this.onPick;
        int i = this.flags;
        // ScreenContent is called anew on every invocation, with the same captured arguments each
        // time.
        NetworkUtils.ScreenContent(this.onConfirm, this.onCancel, this.enabled, this.onChange, i, function1, composer, changed);
        return Unit.INSTANCE;
    }
}
