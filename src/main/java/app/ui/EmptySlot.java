/*
 * Builds one n0.c_2 once at class load from emptyScreen under a fixed key.
 */
package app.ui;

public abstract class EmptySlot {
    public static final n0.c_2 slot;

    static {
        ComposeScreenLambda body = ComposeScreenLambda.emptyScreen;
        slot = new n0.c_2(591540771, body, false);
    }
}
