package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding base of fragment_onboard_tos: texts, an animation, two images and a Compose slot. */
public abstract class LottieItemBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView bodyText;
    public final ComposeView composeView;
    public final TextView linkText;
    public final LinearLayout linksLayout;
    public final LottieAnimationView animationView;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final TextView termsText;
    public final TextView privacyText;

    protected LottieItemBaseBinding(View root, TextView titleText, TextView bodyText, ComposeView composeView, TextView linkText,
            LinearLayout linksLayout, LottieAnimationView animationView, ImageView topImage, ImageView bottomImage,
            TextView termsText, TextView privacyText) {
        super(null, root, 0);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.composeView = composeView;
        this.linkText = linkText;
        this.linksLayout = linksLayout;
        this.animationView = animationView;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.termsText = termsText;
        this.privacyText = privacyText;
    }
}
