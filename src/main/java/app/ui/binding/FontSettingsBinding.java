package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/**
 * View binding of layout font_settings (the reader's font dialog): the two script options with
 * their labels, the Arabic and translation size sliders, and the more-options and next buttons.
 */
public final class FontSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout indopakOption;
    public final TextView indopakLabel;
    public final LinearLayout uthmaniOption;
    public final TextView uthmaniLabel;
    public final SeekBar arabicFontSizeSeekBar;
    public final SeekBar translationFontSizeSeekBar;
    public final TextView moreOptionsButton;
    public final TextView nextButton;

    private FontSettingsBinding(LinearLayout rootView, LinearLayout indopakOption, TextView indopakLabel,
            LinearLayout uthmaniOption, TextView uthmaniLabel, SeekBar arabicFontSizeSeekBar,
            SeekBar translationFontSizeSeekBar, TextView moreOptionsButton, TextView nextButton) {
        this.rootView = rootView;
        this.indopakOption = indopakOption;
        this.indopakLabel = indopakLabel;
        this.uthmaniOption = uthmaniOption;
        this.uthmaniLabel = uthmaniLabel;
        this.arabicFontSizeSeekBar = arabicFontSizeSeekBar;
        this.translationFontSizeSeekBar = translationFontSizeSeekBar;
        this.moreOptionsButton = moreOptionsButton;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    public static FontSettingsBinding bind(View rootView) {
        return new FontSettingsBinding((LinearLayout) rootView, require(rootView, R.id.indopakOption),
                require(rootView, R.id.indopakLabel), require(rootView, R.id.uthmaniOption),
                require(rootView, R.id.uthmaniLabel), require(rootView, R.id.arabicFontSizeSeekBar),
                require(rootView, R.id.translationFontSizeSeekBar), require(rootView, R.id.moreOptionsButton),
                require(rootView, R.id.nextButton));
    }
}
