/*
 * Holds four shared composable blocks. Three wrap the NavIconContent drawers for the
 * previous-page, next-page and left-arrow icons, and one wraps LessonSlotContent.SECONDARY.
 */
package app.learning.ui;

import composable.ComposableBlock;

public abstract class ButtonTints {
    public static final ComposableBlock primaryTint = new ComposableBlock(-1326305385, NavIconContent.PREVIOUS, false);
    public static final ComposableBlock secondaryTint = new ComposableBlock(-395018554, LessonSlotContent.SECONDARY, false);
    public static final ComposableBlock tertiaryTint = new ComposableBlock(-619378117, NavIconContent.NEXT, false);
    public static final ComposableBlock quaternaryTint = new ComposableBlock(-779749154, NavIconContent.ICON, false);
}
