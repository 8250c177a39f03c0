package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/**
 * View binding of two layouts: theme_dialog (the reading-mode dialog: its two options, their radios
 * and the next button), from bind, and tafsir_sheet (a verse's tafsir: title, verse, tafsir text,
 * close button and the progress bar shown until the tafsir arrives), from inflate. The other
 * layout's fields are null.
 */
public final class ThemeDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View readingMode1Option;
    public final ImageView readingMode1Radio;
    public final View readingMode2Option;
    public final ImageView readingMode2Radio;
    public final TextView nextButton;
    public final TextView titleText;
    public final TextView verseText;
    public final TextView contentText;
    public final ImageView actionButton;
    public final ProgressBar progressBar;

    private ThemeDialogBinding(LinearLayout rootView, View readingMode1Option, ImageView readingMode1Radio,
            View readingMode2Option, ImageView readingMode2Radio, TextView nextButton, TextView titleText,
            TextView verseText, TextView contentText, ImageView actionButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.readingMode1Option = readingMode1Option;
        this.readingMode1Radio = readingMode1Radio;
        this.readingMode2Option = readingMode2Option;
        this.readingMode2Radio = readingMode2Radio;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.verseText = verseText;
        this.contentText = contentText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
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

    /** The reading-mode dialog (layout theme_dialog). */
    public static ThemeDialogBinding bind(View rootView) {
        return new ThemeDialogBinding((LinearLayout) rootView, require(rootView, R.id.readingMode1Option),
                require(rootView, R.id.readingMode1Radio), require(rootView, R.id.readingMode2Option),
                require(rootView, R.id.readingMode2Radio), require(rootView, R.id.nextButton), null, null, null, null, null);
    }

    /** The tafsir sheet (layout tafsir_sheet). */
    public static ThemeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.tafsir_sheet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new ThemeDialogBinding((LinearLayout) rootView, null, null, null, null, null,
                require(rootView, R.id.titleText), require(rootView, R.id.verseText),
                require(rootView, R.id.contentText), require(rootView, R.id.actionButton),
                require(rootView, R.id.progress_circular));
    }
}
