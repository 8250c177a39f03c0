/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaSeven, kind 7.
 */
package app.ui.listeners;

public abstract class ContentLambdaSeven {

    public static final n0.c_2 content = new n0.c_2(
        -1711545145,
        ScreenContentLambda.lambdaSeven,
        false
    );
}
