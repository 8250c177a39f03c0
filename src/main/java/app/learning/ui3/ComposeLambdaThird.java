/*
 * Holds one static n0.c_2 built around ComposeLambdaProvider.messageContent.
 */
package app.learning.ui3;

public abstract class ComposeLambdaThird {

    public static final n0.c_2 lambda =
            new n0.c_2(2014666696, ComposeLambdaProvider.messageContent, false);
}
