package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

/** View binding of layout activity_quran_reader: its views by id. */
public final class QuranBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout actionBar;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView shareButton;
    public final android.widget.ImageView bookmarkButton;
    public final android.widget.ImageView bookmarksButton;
    public final android.widget.ImageView settingsButton;
    public final androidx.recyclerview.widget.RecyclerView versesRecycler;
    public final androidx.constraintlayout.widget.ConstraintLayout recitationLayout;
    public final android.widget.TextView recitationTitle;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView previousButton;
    public final android.widget.ImageView playButton;
    public final android.widget.ImageView playPauseButton;
    public final android.widget.ImageView nextButton;
    public final android.widget.ImageView repeatButton;
    public final android.widget.TextView speedText;
    public final androidx.constraintlayout.widget.ConstraintLayout speedLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout speedBox;
    public final android.widget.LinearLayout speedMenu;
    public final android.widget.ImageView closeSpeedButton;
    public final androidx.recyclerview.widget.RecyclerView speedRecycler;
    public final androidx.compose.ui.platform.ComposeView bannerView;

    private QuranBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout mainLayout, androidx.constraintlayout.widget.ConstraintLayout actionBar, android.widget.TextView titleText, android.widget.ImageView shareButton, android.widget.ImageView bookmarkButton, android.widget.ImageView bookmarksButton, android.widget.ImageView settingsButton, androidx.recyclerview.widget.RecyclerView versesRecycler, androidx.constraintlayout.widget.ConstraintLayout recitationLayout, android.widget.TextView recitationTitle, android.widget.TextView titleView, android.widget.ImageView previousButton, android.widget.ImageView playButton, android.widget.ImageView playPauseButton, android.widget.ImageView nextButton, android.widget.ImageView repeatButton, android.widget.TextView speedText, androidx.constraintlayout.widget.ConstraintLayout speedLayout, androidx.constraintlayout.widget.ConstraintLayout speedBox, android.widget.LinearLayout speedMenu, android.widget.ImageView closeSpeedButton, androidx.recyclerview.widget.RecyclerView speedRecycler, androidx.compose.ui.platform.ComposeView bannerView) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.bookmarksButton = bookmarksButton;
        this.settingsButton = settingsButton;
        this.versesRecycler = versesRecycler;
        this.recitationLayout = recitationLayout;
        this.recitationTitle = recitationTitle;
        this.titleView = titleView;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.speedText = speedText;
        this.speedLayout = speedLayout;
        this.speedBox = speedBox;
        this.speedMenu = speedMenu;
        this.closeSpeedButton = closeSpeedButton;
        this.speedRecycler = speedRecycler;
        this.bannerView = bannerView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuranBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuranBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quran_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuranBinding bind(View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
        if (mainLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mainLayout));
        }
        androidx.constraintlayout.widget.ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, R.id.actionBar);
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionBar));
        }
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        android.widget.ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shareButton));
        }
        android.widget.ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, R.id.bookmarkButton);
        if (bookmarkButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bookmarkButton));
        }
        android.widget.ImageView bookmarksButton = ViewBindings.findChildViewById(rootView, R.id.bookmarksButton);
        if (bookmarksButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bookmarksButton));
        }
        android.widget.ImageView settingsButton = ViewBindings.findChildViewById(rootView, R.id.settingsButton);
        if (settingsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.settingsButton));
        }
        androidx.recyclerview.widget.RecyclerView versesRecycler = ViewBindings.findChildViewById(rootView, R.id.versesRecycler);
        if (versesRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.versesRecycler));
        }
        androidx.constraintlayout.widget.ConstraintLayout recitationLayout = ViewBindings.findChildViewById(rootView, R.id.recitationLayout);
        if (recitationLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recitationLayout));
        }
        android.widget.TextView recitationTitle = ViewBindings.findChildViewById(rootView, R.id.recitationTitle);
        if (recitationTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recitationTitle));
        }
        android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        android.widget.ImageView previousButton = ViewBindings.findChildViewById(rootView, R.id.previousButton);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previousButton));
        }
        android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.playButton);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.playButton));
        }
        android.widget.ImageView playPauseButton = ViewBindings.findChildViewById(rootView, R.id.playPauseButton);
        if (playPauseButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.playPauseButton));
        }
        android.widget.ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextButton));
        }
        android.widget.ImageView repeatButton = ViewBindings.findChildViewById(rootView, R.id.repeatButton);
        if (repeatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.repeatButton));
        }
        android.widget.TextView speedText = ViewBindings.findChildViewById(rootView, R.id.speedText);
        if (speedText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speedText));
        }
        androidx.constraintlayout.widget.ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, R.id.speedLayout);
        if (speedLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speedLayout));
        }
        androidx.constraintlayout.widget.ConstraintLayout speedBox = ViewBindings.findChildViewById(rootView, R.id.speedBox);
        if (speedBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speedBox));
        }
        android.widget.LinearLayout speedMenu = ViewBindings.findChildViewById(rootView, R.id.speedMenu);
        if (speedMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speedMenu));
        }
        android.widget.ImageView closeSpeedButton = ViewBindings.findChildViewById(rootView, R.id.closeSpeedButton);
        if (closeSpeedButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeSpeedButton));
        }
        androidx.recyclerview.widget.RecyclerView speedRecycler = ViewBindings.findChildViewById(rootView, R.id.speedRecycler);
        if (speedRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speedRecycler));
        }
        androidx.compose.ui.platform.ComposeView bannerView = ViewBindings.findChildViewById(rootView, R.id.bannerView);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerView));
        }
        return new QuranBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, mainLayout, actionBar, titleText, shareButton, bookmarkButton, bookmarksButton, settingsButton, versesRecycler, recitationLayout, recitationTitle, titleView, previousButton, playButton, playPauseButton, nextButton, repeatButton, speedText, speedLayout, speedBox, speedMenu, closeSpeedButton, speedRecycler, bannerView);
    }
}
