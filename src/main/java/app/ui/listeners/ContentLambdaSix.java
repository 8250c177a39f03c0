/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaSix, kind 6.
 */
package app.ui.listeners;

public abstract class ContentLambdaSix {

    public static final n0.c_2 content = new n0.c_2(
        -698893305,
        ScreenContentLambda.lambdaSix,
        false
    );
}
