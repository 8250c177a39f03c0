package app.ui;

/**
 * Built once at class load; wraps retryNetworkScreen under a fixed key.
 */
public abstract class ToolbarSlot {
    public static final n0.c_2 slot;

    static {
        ComposeScreenLambda body = ComposeScreenLambda.retryNetworkScreen;
        slot = new n0.c_2(267816651, body, false);
    }
}
