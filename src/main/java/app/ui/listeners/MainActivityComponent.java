/*
 * Injection entry point that ActivityInjector calls for MainActivity, kind 0.
 */
package app.ui.listeners;

import com.example.compass.activities.MainActivity;

public interface MainActivityComponent {
    void injectMainActivity(MainActivity mainActivity);
}
