package splash;

import com.example.compass.ui.screen.splash.SplashFragment;

/**
 * The fragment component implements this to inject SplashFragment.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
