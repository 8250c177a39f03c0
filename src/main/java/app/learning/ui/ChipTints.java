/*
 * Holds one shared composable block wrapping LessonSlotContent.CHIP content.
 */
package app.learning.ui;

import composable.ComposableBlock;

public abstract class ChipTints {
    public static final ComposableBlock chipTint = new ComposableBlock(-975177636, LessonSlotContent.CHIP, false);
}
