/*
 * Holds one static n0.c_2 built around CompassScreenFunction.instance.
 */
package app.compass.handlers;

public abstract class CompassLambdas {

    public static final n0.c_2 lambda =
            new n0.c_2(-128048310, CompassScreenFunction.instance, false);
}
