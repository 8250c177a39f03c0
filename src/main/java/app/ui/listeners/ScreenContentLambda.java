/*
 * Fifteen shared instances, kinds 0 to 14, are made at class load. Kinds 0 to 7 are wrapped by the
 * ContentLambda holder classes. Every branch runs the same skip check on the change mask and, when
 * it draws, takes the banner from AdManagerProvider. The branches differ only in which
 * CallbackLambda kind they hand the alert: kind plus 7 for kinds 0 to 9, kind plus 6 for 11 to 13,
 * and 20 for the default.
 */
package app.ui.listeners;

import androidx.compose.runtime.Composer;

import com.example.compass.utility.NetworkConnectionManager;

import app.callbacks.CallbackLambda;
import app.lansalor.CourseContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ads.AdManagerProvider;
import helpers.banner.AppHelpers;

/**
 * Composable screen content selected by kind: shows the network alert (except for kind 10)
 * followed by the banner ad.
 */
public final class ScreenContentLambda implements Function2 {

    /**
     * The only state is kind, so one shared object per kind is enough. lambdaFourteen reaches the
     * default branch.
     */
    public static final ScreenContentLambda lambdaZero = new ScreenContentLambda(0);
    public static final ScreenContentLambda lambdaOne = new ScreenContentLambda(1);
    public static final ScreenContentLambda lambdaTwo = new ScreenContentLambda(2);
    public static final ScreenContentLambda lambdaThree = new ScreenContentLambda(3);
    public static final ScreenContentLambda lambdaFour = new ScreenContentLambda(4);
    public static final ScreenContentLambda lambdaFive = new ScreenContentLambda(5);
    public static final ScreenContentLambda lambdaSix = new ScreenContentLambda(6);
    public static final ScreenContentLambda lambdaSeven = new ScreenContentLambda(7);
    public static final ScreenContentLambda lambdaEight = new ScreenContentLambda(8);
    public static final ScreenContentLambda lambdaNine = new ScreenContentLambda(9);
    /**
     * The only instance whose branch leaves out the network alert.
     */
    public static final ScreenContentLambda lambdaTen = new ScreenContentLambda(10);
    public static final ScreenContentLambda lambdaEleven = new ScreenContentLambda(11);
    public static final ScreenContentLambda lambdaTwelve = new ScreenContentLambda(12);
    public static final ScreenContentLambda lambdaThirteen = new ScreenContentLambda(13);
    public static final ScreenContentLambda lambdaFourteen = new ScreenContentLambda(14);

    /**
     * Read on every invoke to pick the branch. Any value outside 0 to 13, not just 14, falls to
     * default.
     */
    public final int kind;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Number mask; any other type throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        switch (this.kind) {
            case 0:
                // Content is drawn unless the 0xB bits equal 2 and the composer is skipping. For i
                // = 2, 2 & 0xB = 2, so a skipping composer jumps ahead. For i = 3 the result is 3,
                // so the content is drawn.
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // The alert gets the negated connection state, so it is open while the flow
                    // reports false; this branch passes CallbackLambda 7.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(7), composer, 48);
                    // The banner comes after the alert, so both sit in the same group order on
                    // each composition.
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    // skipToGroupEnd jumps past this group and keeps what it drew before instead
                    // of clearing it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 1 passes CallbackLambda 1 + 7 = 8; the rest matches kind 0.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(8), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 2 maps to CallbackLambda 9.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(9), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 3 maps to CallbackLambda 10.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(10), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 4 maps to CallbackLambda 11.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(11), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 5 maps to CallbackLambda 12.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(12), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 6 maps to CallbackLambda 13.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(13), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 7 maps to CallbackLambda 14.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(14), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 8 maps to CallbackLambda 15.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(15), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 9 maps to CallbackLambda 16, the last one under the plus 7 rule.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(16), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                // Only the banner is drawn. The connection flow is not collected here, so network
                // changes do not recompose this content.
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 10 uses no CallbackLambda, so the offset drops to 6 from here: 11 + 6 =
                    // 17.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(17), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 12 maps to 12 + 6 = 18.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(18), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    // Kind 13 maps to 13 + 6 = 19.
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(19), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached by kind 14 and by any kind outside 0 to 13, and all of them pass
                // CallbackLambda 20.
                if ((i & 0xB) != 2 || !composer.getSkipping()) {
                    app.compass.ui.MainDialogsKt.NoNetworkAlert(!((Boolean) CourseContent.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), composer).getValue()), new CallbackLambda(20), composer, 48);
                    AppHelpers.BannerAdContent(AdManagerProvider.getAdManager(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
