package checkin;

import com.example.compass.ui.screen.checkin.CheckInFragment;

/**
 * The fragment component implements this to inject CheckInFragment.
 */
public interface CheckInFragmentInjector {
    void injectCheckInFragment(CheckInFragment fragment);
}
