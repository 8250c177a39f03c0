package app.ui.listeners;

public abstract class ContentLambdaZero {

    /**
     * Built once at class load from the shared kind-0 screen content.
     */
    public static final n0.c_2 content = new n0.c_2(
        1019377394,
        ScreenContentLambda.lambdaZero,
        false
    );
}
