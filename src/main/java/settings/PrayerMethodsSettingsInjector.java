package settings;

import com.example.compass.ui.screen.settings.PrayerMethodsSettingsFragment;

/**
 * The fragment component implements this to inject PrayerMethodsSettingsFragment.
 */
public interface PrayerMethodsSettingsInjector {
    void injectPrayerMethodsSettingsFragment(PrayerMethodsSettingsFragment fragment);
}
