package settings;

import com.example.compass.ui.screen.settings.PrayerTimeAlertSettingsFragment;

/**
 * The fragment component implements this to inject PrayerTimeAlertSettingsFragment.
 */
public interface PrayerTimeAlertSettingsInjector {
    void injectPrayerTimeAlertSettingsFragment(PrayerTimeAlertSettingsFragment fragment);
}
