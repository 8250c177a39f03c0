package app.onboard;

/**
 * Holds one shared content instance, built once at class load from contentC.
 */
public abstract class OnboardComposableSingletonsC {
    public static final n0.c_2 composable = new n0.c_2(
            1218880594, ScreenComposables.contentC, false);

}
