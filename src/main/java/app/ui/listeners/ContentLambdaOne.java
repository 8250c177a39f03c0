package app.ui.listeners;

public abstract class ContentLambdaOne {

    /**
     * Built once at class load from the shared kind-1 screen content.
     */
    public static final n0.c_2 content = new n0.c_2(
        2048613252,
        ScreenContentLambda.lambdaOne,
        false
    );
}
