/*
 * Builds a single shared content instance from ScreenComposables.contentA once, when the class
 * loads.
 */
package app.onboard;

public abstract class OnboardComposableSingletonsA {
    public static final n0.c_2 composable = new n0.c_2(
            -2043684625, ScreenComposables.contentA, false);

}
