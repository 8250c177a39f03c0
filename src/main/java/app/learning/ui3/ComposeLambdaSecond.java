/*
 * Holds one static n0.c_2 built around ComposeLambdaProvider.iconContent.
 */
package app.learning.ui3;

public abstract class ComposeLambdaSecond {

    public static final n0.c_2 lambda =
            new n0.c_2(1286331085, ComposeLambdaProvider.iconContent, false);
}
