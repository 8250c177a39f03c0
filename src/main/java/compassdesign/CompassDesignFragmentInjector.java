package compassdesign;

import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment;

/**
 * The fragment component implements this to inject CompassDesignFragment.
 */
public interface CompassDesignFragmentInjector {
    void injectCompassDesignFragment(CompassDesignFragment fragment);
}
