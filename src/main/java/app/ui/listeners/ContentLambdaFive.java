/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaFive, kind 5.
 */
package app.ui.listeners;

public abstract class ContentLambdaFive {

    public static final n0.c_2 content = new n0.c_2(
        -1134555065,
        ScreenContentLambda.lambdaFive,
        false
    );
}
