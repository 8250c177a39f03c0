/*
 * Composable content for the language screen. It picks a native ad group from the fragment's
 * altLanguage flag and passes it, with the captured title and icon resources, to a shared
 * rendering call. Nothing is stored between calls.
 */
package app.onboard;

import com.example.compass.ui.screen.onboard.OnboardLanguageFragment;

import ads.AdManagerProvider;
import app.ads.load.NativeAdGroup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardLanguageContent implements Function2 {
    public final OnboardLanguageFragment $this_apply;
    public final int $titleRes;
    public final int $iconRes;

    public OnboardLanguageContent(OnboardLanguageFragment onboardLanguageFragment, int titleRes, int iconRes) {
        this.$this_apply = onboardLanguageFragment;
        this.$titleRes = titleRes;
        this.$iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer scope = (Composer) composer;
        // Skips the group when the masked changed bits equal 2 and the composer reports it is
        // skipping.
        if ((((Number) changed).intValue() & 11) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            // True selects the alternate language group and false the default one. The flag is
            // read on each composition, not at construction, so a later change takes effect on the
            // next recomposition.
            NativeAdGroup groupLanguage = this.$this_apply.altLanguage
                ? AdManagerProvider.altLanguageGroup()
                : AdManagerProvider.languageGroup();

            int iconRes = this.$iconRes;
            // Boxed because the rendering call takes the icon as an Integer argument.
            Integer iconResourceId = Integer.valueOf(iconRes);

            com.facebook.applinks.b_2.c(groupLanguage, this.$titleRes, null, false, 0,
                iconResourceId, false, true, null, null, null, null, false, false,
                0L, null, scope, 12582920, 0, 65372);
        }
        return kotlin.Unit.INSTANCE;
    }
}
