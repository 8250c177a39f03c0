/*
 * Lays out the onboarding pager by passing the shared PagerState, layout values and a page-content
 * lambda to AppComposeUtils.ScrollingPager. On each composition pass, unless it is skipped, it
 * builds padding, a fixed page size from widthFactor and a content-padding flag from the current
 * page. It wraps a PagerContentLambda built from the three ComposableLambdaImpl values, the
 * PageScope, the pager state, the two BackgroundDelegate holders and lastPage. The holders are
 * shared with the other onboarding pieces rather than copied.
 */
package app.onboard;

import androidx.compose.foundation.layout.FillElement;

import app.compass.analytics.AppComposeUtils;
import app.compose.runtime.ComposableLambdaImpl;
import app.compose.runtime.ComposableLambdas;
import padding.Padding;
import pager.FixedPageSize;
import androidx.compose.foundation.pager.PagerState;
import runtime.BackgroundDelegate;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import scope.PageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingPageContent implements Function2 {

    public final float widthFactor;
   public final PagerState pagerState;
       public final MutableIntState currentPage;
    public final ComposableLambdaImpl textColor;
    public final ComposableLambdaImpl accentColor;
    public final ComposableLambdaImpl backgroundColor;
    public final PageScope coroutineScope;
   public final BackgroundDelegate isVisible;
 public final BackgroundDelegate isLoading;
    public final MutableIntState lastPage;
    public OnboardingPageContent( float widthFactor,  PagerState pagerState,  MutableIntState currentPage,  ComposableLambdaImpl textColor,  ComposableLambdaImpl accentColor,  ComposableLambdaImpl backgroundColor, PageScope coroutineScope,  BackgroundDelegate isVisible,  BackgroundDelegate isLoading,  MutableIntState lastPage ) {
        ComposableLambdaImpl defaultContent = BannerSize.defaultContent;
        this.widthFactor = widthFactor;
        this.pagerState = pagerState;
        this.currentPage = currentPage;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.coroutineScope = coroutineScope;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.lastPage = lastPage;
    }



   @Override
   public final Object invoke( Object obj,  Object obj2 ) {
        Composer composer = (Composer) obj;
        // If the masked change bits equal 2 and the composer can skip, the whole pager group is
        // skipped and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Padding spacing = androidx.compose.foundation.layout.a_2.a( (float) 0.5, 2);

           // The page size is one less than widthFactor; with widthFactor 2.0 the FixedPageSize
           // gets 1.0, and with widthFactor below 1 it gets a negative value.
           FixedPageSize pageSize = new FixedPageSize(widthFactor - 1);
            // Read from the shared holder on each pass, so moving from page 0 to page 1 flips the
            // flag to true on the next recomposition.
            boolean showContentPadding = currentPage.getIntValue() != 0;

           FillElement fillElement =  androidx.compose.foundation.layout.c_2.c;
           ComposableLambdaImpl textColor =  BannerSize.defaultContent;
            ComposableLambdaImpl textColor2 = this.textColor;
            ComposableLambdaImpl accentColor = this.accentColor;
            ComposableLambdaImpl backgroundColor = this.backgroundColor;
            BackgroundDelegate isLoading = this.isLoading;
            MutableIntState lastPage = this.lastPage;
         PageScope coroutineScope = this.coroutineScope;
            PagerState pagerStateCopy = this.pagerState;
            BackgroundDelegate isVisible = this.isVisible;
            // The content lambda is registered under a fixed integer key, so the runtime matches
            // it to the same lambda across recompositions while the captured holders stay the same
            // objects.
            AppComposeUtils.ScrollingPager( pagerStateCopy, fillElement, spacing, pageSize, 0, 0.0F, null, null, showContentPadding, false, null, null, null, null, ComposableLambdas.composableLambda( -1474833885, new PagerContentLambda( textColor2, accentColor, backgroundColor,  coroutineScope,  pagerStateCopy,  isVisible,  isLoading,  lastPage), composer),  composer,  432,  24576,  16112);
        }
        return Unit.INSTANCE;
    }

}
