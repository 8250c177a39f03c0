package app.ui;

/**
 * Holds three n0.c_2 values, each built once at class load from a ComposeScreenLambda under a
 * fixed numeric key.
 */
public abstract class ComposableSlots {
    public static final n0.c_2 headerSlot;
    public static final n0.c_2 bodySlot;
    public static final n0.c_2 footerSlot;

    static {
        ComposeScreenLambda header = ComposeScreenLambda.networkStatusScreen;
        headerSlot = new n0.c_2(-617322809, header, false);

        ComposeScreenLambda body = ComposeScreenLambda.titleLabel;
        bodySlot = new n0.c_2(1605577406, body, false);

        ComposeScreenLambda footer = ComposeScreenLambda.backIcon;
        footerSlot = new n0.c_2(1894924287, footer, false);
    }
}
