package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/** View binding of layout reading_settings_sheet: its views by id. */
public final class SettingsSheetBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView translationLanguageText;
    public final android.widget.TextView tafseerLanguageText;
    public final androidx.appcompat.widget.SwitchCompat translationSwitch;
    public final androidx.appcompat.widget.SwitchCompat scrollSwitch;
    public final android.widget.LinearLayout readingModeLayout;
    public final android.widget.ImageView readingModeImage;
    public final android.widget.LinearLayout pageModeLayout;
    public final android.widget.ImageView pageModeImage;
    public final android.widget.LinearLayout defaultModeContainer;
    public final android.widget.ImageView defaultModeIcon;
    public final android.widget.LinearLayout readModeContainer;
    public final android.widget.ImageView readModeIcon;
    public final android.widget.LinearLayout indopakFontLayout;
    public final android.widget.TextView indopakFontLabel;
    public final android.widget.LinearLayout uthmaniFontLayout;
    public final android.widget.TextView uthmaniFontLabel;
    public final android.widget.SeekBar arabicFontSizeSeekBar;
    public final android.widget.TextView arabicPreview;
    public final android.widget.TextView arabicPreviewExtra;
    public final android.widget.SeekBar translationFontSizeSeekBar;
    public final android.widget.TextView translationPreview;
    public final android.widget.TextView secondTranslationPreview;
    public final androidx.recyclerview.widget.RecyclerView themeRecycler;

    private SettingsSheetBinding(android.widget.LinearLayout rootView, android.widget.ImageView closeIcon, android.widget.TextView translationLanguageText, android.widget.TextView tafseerLanguageText, androidx.appcompat.widget.SwitchCompat translationSwitch, androidx.appcompat.widget.SwitchCompat scrollSwitch, android.widget.LinearLayout readingModeLayout, android.widget.ImageView readingModeImage, android.widget.LinearLayout pageModeLayout, android.widget.ImageView pageModeImage, android.widget.LinearLayout defaultModeContainer, android.widget.ImageView defaultModeIcon, android.widget.LinearLayout readModeContainer, android.widget.ImageView readModeIcon, android.widget.LinearLayout indopakFontLayout, android.widget.TextView indopakFontLabel, android.widget.LinearLayout uthmaniFontLayout, android.widget.TextView uthmaniFontLabel, android.widget.SeekBar arabicFontSizeSeekBar, android.widget.TextView arabicPreview, android.widget.TextView arabicPreviewExtra, android.widget.SeekBar translationFontSizeSeekBar, android.widget.TextView translationPreview, android.widget.TextView secondTranslationPreview, androidx.recyclerview.widget.RecyclerView themeRecycler) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.translationLanguageText = translationLanguageText;
        this.tafseerLanguageText = tafseerLanguageText;
        this.translationSwitch = translationSwitch;
        this.scrollSwitch = scrollSwitch;
        this.readingModeLayout = readingModeLayout;
        this.readingModeImage = readingModeImage;
        this.pageModeLayout = pageModeLayout;
        this.pageModeImage = pageModeImage;
        this.defaultModeContainer = defaultModeContainer;
        this.defaultModeIcon = defaultModeIcon;
        this.readModeContainer = readModeContainer;
        this.readModeIcon = readModeIcon;
        this.indopakFontLayout = indopakFontLayout;
        this.indopakFontLabel = indopakFontLabel;
        this.uthmaniFontLayout = uthmaniFontLayout;
        this.uthmaniFontLabel = uthmaniFontLabel;
        this.arabicFontSizeSeekBar = arabicFontSizeSeekBar;
        this.arabicPreview = arabicPreview;
        this.arabicPreviewExtra = arabicPreviewExtra;
        this.translationFontSizeSeekBar = translationFontSizeSeekBar;
        this.translationPreview = translationPreview;
        this.secondTranslationPreview = secondTranslationPreview;
        this.themeRecycler = themeRecycler;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reading_settings_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsSheetBinding bind(View rootView) {
        android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeIcon));
        }
        android.widget.TextView translationLanguageText = ViewBindings.findChildViewById(rootView, R.id.translationLanguageText);
        if (translationLanguageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translationLanguageText));
        }
        android.widget.TextView tafseerLanguageText = ViewBindings.findChildViewById(rootView, R.id.tafseerLanguageText);
        if (tafseerLanguageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tafseerLanguageText));
        }
        androidx.appcompat.widget.SwitchCompat translationSwitch = ViewBindings.findChildViewById(rootView, R.id.translationSwitch);
        if (translationSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translationSwitch));
        }
        androidx.appcompat.widget.SwitchCompat scrollSwitch = ViewBindings.findChildViewById(rootView, R.id.scrollSwitch);
        if (scrollSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollSwitch));
        }
        android.widget.LinearLayout readingModeLayout = ViewBindings.findChildViewById(rootView, R.id.readingModeLayout);
        if (readingModeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.readingModeLayout));
        }
        android.widget.ImageView readingModeImage = ViewBindings.findChildViewById(rootView, R.id.readingModeImage);
        if (readingModeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.readingModeImage));
        }
        android.widget.LinearLayout pageModeLayout = ViewBindings.findChildViewById(rootView, R.id.pageModeLayout);
        if (pageModeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pageModeLayout));
        }
        android.widget.ImageView pageModeImage = ViewBindings.findChildViewById(rootView, R.id.pageModeImage);
        if (pageModeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pageModeImage));
        }
        android.widget.LinearLayout defaultModeContainer = ViewBindings.findChildViewById(rootView, R.id.defaultModeContainer);
        if (defaultModeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.defaultModeContainer));
        }
        android.widget.ImageView defaultModeIcon = ViewBindings.findChildViewById(rootView, R.id.defaultModeIcon);
        if (defaultModeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.defaultModeIcon));
        }
        android.widget.LinearLayout readModeContainer = ViewBindings.findChildViewById(rootView, R.id.readModeContainer);
        if (readModeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.readModeContainer));
        }
        android.widget.ImageView readModeIcon = ViewBindings.findChildViewById(rootView, R.id.readModeIcon);
        if (readModeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.readModeIcon));
        }
        android.widget.LinearLayout indopakFontLayout = ViewBindings.findChildViewById(rootView, R.id.indopakFontLayout);
        if (indopakFontLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indopakFontLayout));
        }
        android.widget.TextView indopakFontLabel = ViewBindings.findChildViewById(rootView, R.id.indopakFontLabel);
        if (indopakFontLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indopakFontLabel));
        }
        android.widget.LinearLayout uthmaniFontLayout = ViewBindings.findChildViewById(rootView, R.id.uthmaniFontLayout);
        if (uthmaniFontLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uthmaniFontLayout));
        }
        android.widget.TextView uthmaniFontLabel = ViewBindings.findChildViewById(rootView, R.id.uthmaniFontLabel);
        if (uthmaniFontLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.uthmaniFontLabel));
        }
        android.widget.SeekBar arabicFontSizeSeekBar = ViewBindings.findChildViewById(rootView, R.id.arabicFontSizeSeekBar);
        if (arabicFontSizeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arabicFontSizeSeekBar));
        }
        android.widget.TextView arabicPreview = ViewBindings.findChildViewById(rootView, R.id.arabicPreview);
        if (arabicPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arabicPreview));
        }
        android.widget.TextView arabicPreviewExtra = ViewBindings.findChildViewById(rootView, R.id.arabicPreviewExtra);
        if (arabicPreviewExtra == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arabicPreviewExtra));
        }
        android.widget.SeekBar translationFontSizeSeekBar = ViewBindings.findChildViewById(rootView, R.id.translationFontSizeSeekBar);
        if (translationFontSizeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translationFontSizeSeekBar));
        }
        android.widget.TextView translationPreview = ViewBindings.findChildViewById(rootView, R.id.translationPreview);
        if (translationPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translationPreview));
        }
        android.widget.TextView secondTranslationPreview = ViewBindings.findChildViewById(rootView, R.id.secondTranslationPreview);
        if (secondTranslationPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondTranslationPreview));
        }
        androidx.recyclerview.widget.RecyclerView themeRecycler = ViewBindings.findChildViewById(rootView, R.id.themeRecycler);
        if (themeRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.themeRecycler));
        }
        return new SettingsSheetBinding((android.widget.LinearLayout) rootView, closeIcon, translationLanguageText, tafseerLanguageText, translationSwitch, scrollSwitch, readingModeLayout, readingModeImage, pageModeLayout, pageModeImage, defaultModeContainer, defaultModeIcon, readModeContainer, readModeIcon, indopakFontLayout, indopakFontLabel, uthmaniFontLayout, uthmaniFontLabel, arabicFontSizeSeekBar, arabicPreview, arabicPreviewExtra, translationFontSizeSeekBar, translationPreview, secondTranslationPreview, themeRecycler);
    }
}
