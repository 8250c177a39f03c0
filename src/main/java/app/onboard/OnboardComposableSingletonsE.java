package app.onboard;

/**
 * Holds one shared content instance, built once at class load from contentE.
 */
public abstract class OnboardComposableSingletonsE {
    public static final n0.c_2 composable = new n0.c_2(
            635725747, ScreenComposables.contentE, false);

}
