/*
 * Compose content for MainActivity in two layers. Any kind other than 0 shows ScreenScaffold and
 * gives it, as content, a composable lambda holding a new MainScreenContent of kind 0. Kind 0 then
 * draws the main dialogs. The no-network alert is open while the connection flow reports false.
 * The purchase dialog follows GlobalVariables.getShowNoAdsDialog and gets CallbackLambda 24 plus
 * MainActivityAction kinds 2 and 3.
 */
package app.ui.listeners;

import androidx.compose.runtime.Composer;

import com.example.compass.activities.MainActivity;
import com.example.compass.utility.GlobalVariables;
import com.example.compass.utility.NetworkConnectionManager;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.callbacks.CallbackLambda;
import app.compass.ui.MainDialogsKt;
import app.compass.ui.ScreenScaffold;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {

    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) p1;
                // p2 is the change mask. Only when its 0xB bits equal 2 and the composer is
                // skipping is the group skipped. For example, 2 & 0xB = 2 skips, while 3 & 0xB = 3
                // redraws.
                if ((((Number) p2).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner lambda is stored under a fixed key with tracking on, and the same
                    // activity is handed down to kind 0.
                    ScreenScaffold.show(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(853591259, true, new MainScreenContent(this.activity, 0), composer, 54), composer, 3072);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // collectAsState recomposes on each emission of the connection flow, and the
                    // alert shows while the value is false.
                    MainDialogsKt.NoNetworkAlert(!((Boolean) SnapshotStateKt.collectAsState(NetworkConnectionManager.INSTANCE.getNetworkConnectedFlow(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()), new CallbackLambda(23), composer, 48);
                    MainActivity mainActivity = this.activity;
                    // Both actions share this one activity, and only their kinds (2 and 3) differ.
                    MainDialogsKt.PurchaseDialog(GlobalVariables.INSTANCE.getShowNoAdsDialog(), new CallbackLambda(24), new MainActivityAction(mainActivity, 2), new MainActivityAction(mainActivity, 3), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
