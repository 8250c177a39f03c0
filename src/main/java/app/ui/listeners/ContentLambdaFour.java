/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaFour, kind 4.
 */
package app.ui.listeners;

public abstract class ContentLambdaFour {

    public static final n0.c_2 content = new n0.c_2(
        565777671,
        ScreenContentLambda.lambdaFour,
        false
    );
}
