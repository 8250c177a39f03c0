/*
 * Holds one static n0.c_2 built around ComposeLambdaOwner.instance.
 */
package app.learning.ui3;

public abstract class ComposeLambdaFirst {

    public static final n0.c_2 lambda =
            new n0.c_2(-640899519, ComposeLambdaOwner.instance, false);
}
