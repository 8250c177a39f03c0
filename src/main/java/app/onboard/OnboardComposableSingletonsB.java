package app.onboard;

/**
 * Holds one shared content instance, built once at class load from contentB.
 */
public abstract class OnboardComposableSingletonsB {
    public static final n0.c_2 composable = new n0.c_2(
            893995698, ScreenComposables.contentB, false);

}
