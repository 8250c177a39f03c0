package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_prayer_time_alert; PrayerTimeAlertActivity looks the views up and builds it. */
public final class PrayerTimeAlertBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout asarLayout;
    public final SwitchCompat asarSwitch;
    public final ImageButton backBtn;
    public final ComposeView bannerCompose;
    public final ImageButton checkbox;
    public final TextView continueBtn;
    public final LinearLayout fajarLayout;
    public final SwitchCompat fajarSwitch;
    public final LinearLayout ishaLayout;
    public final SwitchCompat ishaSwitch;
    public final LinearLayout maghribLayout;
    public final SwitchCompat maghribSwitch;
    public final LinearLayout showTimeLayout;
    public final LinearLayout sunriseLayout;
    public final SwitchCompat sunriseSwitch;
    public final LinearLayout topBar;
    public final LinearLayout zuhurLayout;
    public final SwitchCompat zuhurSwitch;

    public PrayerTimeAlertBinding(ConstraintLayout rootView, LinearLayout asarLayout, SwitchCompat asarSwitch,
            ImageButton backBtn, ComposeView bannerCompose, ImageButton checkbox, TextView continueBtn,
            LinearLayout fajarLayout, SwitchCompat fajarSwitch, LinearLayout ishaLayout, SwitchCompat ishaSwitch,
            LinearLayout maghribLayout, SwitchCompat maghribSwitch, LinearLayout showTimeLayout,
            LinearLayout sunriseLayout, SwitchCompat sunriseSwitch, LinearLayout topBar, LinearLayout zuhurLayout,
            SwitchCompat zuhurSwitch) {
        this.rootView = rootView;
        this.asarLayout = asarLayout;
        this.asarSwitch = asarSwitch;
        this.backBtn = backBtn;
        this.bannerCompose = bannerCompose;
        this.checkbox = checkbox;
        this.continueBtn = continueBtn;
        this.fajarLayout = fajarLayout;
        this.fajarSwitch = fajarSwitch;
        this.ishaLayout = ishaLayout;
        this.ishaSwitch = ishaSwitch;
        this.maghribLayout = maghribLayout;
        this.maghribSwitch = maghribSwitch;
        this.showTimeLayout = showTimeLayout;
        this.sunriseLayout = sunriseLayout;
        this.sunriseSwitch = sunriseSwitch;
        this.topBar = topBar;
        this.zuhurLayout = zuhurLayout;
        this.zuhurSwitch = zuhurSwitch;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
