/*
 * Holds two shared composable blocks that wrap the icon lambda and the banner ad lambda of
 * ListenScreenContent.
 */
package app.callbacks;

import composable.ComposableBlock;

public abstract class ToggleColors {
    public static final ComposableBlock defaultTint = new ComposableBlock(-1853980561, ListenScreenContent.ICON_INSTANCE, false);
    public static final ComposableBlock activeTint = new ComposableBlock(-816975651, ListenScreenContent.SPACED_INSTANCE, false);
}
