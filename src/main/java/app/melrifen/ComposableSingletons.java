/*
 * Wraps each shared body of ComposableSingletonLambda once in an n0.c_2, each with its own fixed
 * number.
 */
package app.melrifen;

public abstract class ComposableSingletons {
    public static final n0.c_2 iconComposable = new n0.c_2(1926458667, ComposableSingletonLambda.iconContent, false);
    public static final n0.c_2 bannerComposable = new n0.c_2(425486955, ComposableSingletonLambda.bannerContent, false);
}
