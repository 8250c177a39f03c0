package settings;

import com.example.compass.ui.screen.settings.SettingsFragment;

/**
 * The fragment component implements this to inject SettingsFragment.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
