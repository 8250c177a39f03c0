/*
 * Supplies two composable content lambdas for the listen screen as shared singletons, chosen by
 * index. Index 0 draws an icon from a drawable resource, tinted with the overlay colour at half
 * alpha. Any other index renders the banner ad content from the ad manager. Both branches follow
 * the same skip check, so they reuse the previous output when nothing changed.
 */
package app.callbacks;

import ads.AdManagerProvider;

import app.compass.ui.MaterialIcon;

import graphics.ColorPalette;

import helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.PainterLoader;

import runtime.UiComposer;

import ui.Modifiers;

public final class ListenScreenContent implements Function2 {
    public static final ListenScreenContent ICON_INSTANCE = new ListenScreenContent(0);
    public static final ListenScreenContent SPACED_INSTANCE = new ListenScreenContent(1);
    public final int index;

    public ListenScreenContent(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                // The changed bits masked with 11 equal 2 only when no input changed, and the
                // group is skipped only if the composer is also skipping. For example, changed 2
                // with a skipping composer skips, while changed 3 gives 3 and draws.
                if ((dirty & 11) != 2 || !composer.isSkipping()) {
                    MaterialIcon.painterIcon(PainterLoader.load(2131233217, composer, 0), null, androidx.compose.foundation.layout.c_2.j(Modifiers.NONE, 32), ColorPalette.withAlpha(ColorPalette.OVERLAY_COLOR, 0.5f), composer, 3512, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                int dirty2 = changed2;
                if ((dirty2 & 11) != 2 || !composer2.isSkipping()) {
                    AppHelpers.BannerAdContent(AdManagerProvider.get(), composer2, 8);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
