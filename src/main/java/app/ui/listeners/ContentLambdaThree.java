/*
 * Holds one shared n0.c_2 built around ScreenContentLambda.lambdaThree, kind 3.
 */
package app.ui.listeners;

public abstract class ContentLambdaThree {

    public static final n0.c_2 content = new n0.c_2(
        1957401595,
        ScreenContentLambda.lambdaThree,
        false
    );
}
