package app.ui;

/**
 * One n0.c_2 built once at class load from contentScreen.
 */
public abstract class SingleSlot {
    public static final n0.c_2 slot;

    static {
        ComposeScreenLambda body = ComposeScreenLambda.contentScreen;
        slot = new n0.c_2(-1128490041, body, false);
    }
}
