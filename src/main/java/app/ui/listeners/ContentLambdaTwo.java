/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaTwo, kind 2.
 */
package app.ui.listeners;

public abstract class ContentLambdaTwo {

    public static final n0.c_2 content = new n0.c_2(
        -1722174521,
        ScreenContentLambda.lambdaTwo,
        false
    );
}
