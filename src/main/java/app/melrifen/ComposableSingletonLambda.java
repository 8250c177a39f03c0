/*
 * Holds two shared composable bodies selected by kind: 0 passes values from T7.b_2.P and the
 * layout helper c_2.j to a0.a, and any other value hands the current ActivityAdManager to
 * AppHelpers.BannerAdContent.
 */
package app.melrifen;

import ads.AdManagerProvider;

import app.ads.load.ActivityAdManager;

import app.compass.ui.a0;

import f0.o_2;

import helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.m;

import z0.q_2;

public final class ComposableSingletonLambda implements Function2 {
    public static final app.melrifen.ComposableSingletonLambda iconContent = new app.melrifen.ComposableSingletonLambda(0);
    public static final app.melrifen.ComposableSingletonLambda bannerContent = new app.melrifen.ComposableSingletonLambda(1);

    public final int kind;

    public ComposableSingletonLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ActivityAdManager activityAdManager;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // Flags masked with 11 that equal 2 (for example 2 or 6), with composer.y() true,
                // mean only composer.O() runs; other flags, such as 3, draw the content.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.y()) {
                    composer.O();
                } else {
                    a0.a(T7.b_2.P(2131233368, composer, 0), null, androidx.compose.foundation.layout.c_2.j(m.a, 24), q_2.e, composer, 3512, 0);
                }
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.y()) {
                    composer2.O();
                } else {
                    // The ad manager is read on every drawing call, so the banner uses whatever
                    // instance adManager holds at that moment.
                    activityAdManager = (ActivityAdManager) AdManagerProvider.adManager.getValue();
                    AppHelpers.BannerAdContent(activityAdManager, composer2, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
