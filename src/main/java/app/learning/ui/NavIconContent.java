/*
 * Provides three shared composable content lambdas for lesson navigation, chosen by index. Indexes
 * 0 and 1 draw previous-page and next-page icons from drawable resources, with content
 * descriptions and the same fixed colour. Any other index draws the keyboard left-arrow vector
 * icon in the palette's icon colour. Each branch redraws when its changed bits show a change or
 * the composer is not skipping; otherwise it skips the group.
 */
package app.learning.ui;

import app.compass.ui.MaterialIcon;

import graphics.ColorFactory;
import graphics.ColorPalette;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.PainterIcon;

import painter.PainterLoader;

import runtime.UiComposer;

import ui.Modifiers;

public final class NavIconContent implements Function2 {
    public static final NavIconContent PREVIOUS = new NavIconContent(0);
    public static final NavIconContent NEXT = new NavIconContent(1);
    public static final NavIconContent ICON = new NavIconContent(2);
    /**
     * Fixed per singleton: PREVIOUS is 0 and NEXT is 1, while ICON is 2 and so falls through to
     * the default branch.
     */
    public final int index;

    public NavIconContent(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                // With changed 2 and a skipping composer the group is skipped. With changed 0 the
                // mask gives 0, not 2, so the icon is drawn.
                if ((dirty & 11) != 2 || !composer.isSkipping()) {
                    PainterIcon.draw(PainterLoader.load(2131233468, composer, 0), "previous page", null, ColorFactory.color(4279324201L), composer, 3128, 4);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                int dirty2 = changed2;
                if ((dirty2 & 11) != 2 || !composer2.isSkipping()) {
                    PainterIcon.draw(PainterLoader.load(2131233417, composer2, 0), "next page", null, ColorFactory.color(4279324201L), composer2, 3128, 4);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                int dirty3 = changed3;
                if ((dirty3 & 11) != 2 || !composer3.isSkipping()) {
                    MaterialIcon.vectorIcon(AppUtils.getKeyboardArrowLeftIcon(), "Icon", Modifiers.NONE, ColorPalette.ICON_COLOR, composer3, 3504);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
