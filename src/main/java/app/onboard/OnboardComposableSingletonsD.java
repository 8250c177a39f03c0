/*
 * Builds a single shared content instance from ScreenComposables.contentD once, when the class
 * loads.
 */
package app.onboard;

public abstract class OnboardComposableSingletonsD {
    public static final n0.c_2 composable = new n0.c_2(
            137286704, ScreenComposables.contentD, false);

}
