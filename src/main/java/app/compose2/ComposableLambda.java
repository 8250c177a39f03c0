/*
 * Compose content lambdas chosen by kind. Kinds 0 and 2 draw the same tinted icon from one
 * drawable resource, while kinds 1, 3 and any other value show banner ad content. Four shared
 * instances are wrapped by IconComposables and ContentComposables. Each branch either skips or
 * emits, then returns Unit.
 */
package app.compose2;

import ads.AdManagerProvider;

import app.compass.ui.MaterialIcon;

import app.lansalor.FragmentNavigation;

import banner.AppHelpers;

import graphics.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Arrangement;

import androidx.compose.runtime.Composer;

public final class ComposableLambda implements Function2 {
  public static final ComposableLambda primaryIconContent = new ComposableLambda(0);
  public static final ComposableLambda primaryContent = new ComposableLambda(1);
  public static final ComposableLambda secondaryIconContent = new ComposableLambda(2);
  public static final ComposableLambda secondaryContent = new ComposableLambda(3);
  public final int kind;

  public ComposableLambda(int kind) {
    this.kind = kind;
  }

  @Override  // Kotlin interface: Function2
  public Object invoke(Object composerArg, Object changed) {
    switch(this.kind) {
        case 0: {
            Composer composer = (Composer)composerArg;
            // When changed masked with 11 equals 2 and the composer allows skipping,
            // skipToGroupEnd keeps the previous output; otherwise the icon is emitted again.
            if((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                MaterialIcon.Icon(FragmentNavigation.painterResource(2131233368, composer, 0), null, androidx.compose.foundation.layout.c_2.j(Arrangement.base, 24), ColorPalette.iconTint, composer, 3512, 0);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer)composerArg;
            if((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // Uses the primary provider when it reports itself available and the fallback
                // otherwise; the check repeats at each composition that isn't skipped.
                AppHelpers.BannerAdContent((AdManagerProvider.primaryProvider().isAvailable() ? AdManagerProvider.primaryProvider() : AdManagerProvider.fallbackProvider()), composer, 8);
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Composer composer = (Composer)composerArg;
            if((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // Identical to kind 0, so the secondary icon looks the same as the primary one.
                MaterialIcon.Icon(FragmentNavigation.painterResource(2131233368, composer, 0), null, androidx.compose.foundation.layout.c_2.j(Arrangement.base, 24), ColorPalette.iconTint, composer, 3512, 0);
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer)composerArg;
            if((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // Identical to kind 1; kind 3 and every unknown kind land here.
                AppHelpers.BannerAdContent((AdManagerProvider.primaryProvider().isAvailable() ? AdManagerProvider.primaryProvider() : AdManagerProvider.fallbackProvider()), composer, 8);
            }
            return Unit.INSTANCE;
        }
    }
  }
}
