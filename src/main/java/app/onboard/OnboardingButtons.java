/*
 * Draws one of two onboarding question cards through LearningUiHelpers.showQuestionCard. mode 0
 * passes the first-page ad group from AdManagerProvider with index 0, and any other mode passes no
 * ad group with index 1. Both branches pass the current page, fixed resource ids and a
 * NextButtonAction built from the same CoroutineScope, PagerState and lastPage holder, tagged with
 * the matching index.
 */
package app.onboard;

import ads.AdManagerProvider;
import coroutines.CoroutineScope;
import app.learning.ui2.LearningUiHelpers;
import app.ads.load.NativeAdGroup;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingButtons implements Function2{

     public final MutableIntState currentPage;
    public final CoroutineScope onFinish;
    public final PagerState pagerState;
     public final MutableIntState lastPage;
     public final int mode;

    public OnboardingButtons(MutableIntState currentPage, CoroutineScope onFinish, PagerState pagerState, MutableIntState lastPage, int mode) {
        this.mode=mode;
        this.currentPage = currentPage;
        this.onFinish = onFinish;
        this.pagerState = pagerState;
        this.lastPage = lastPage;
    }

             @Override
             public final Object invoke( Object obj,  Object obj2) {
                // Fixed at construction, so a given instance always draws the same card.
                switch (mode) {
                    case 0: {
                        Composer composer = (Composer) obj;
                        // When the masked change bits equal 2 and the composer allows skipping,
                        // the group is skipped and no card or NextButtonAction is created for this
                        // pass.
                        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            NativeAdGroup adGroup = AdManagerProvider.getFirstPageAd();
                            int page = this.currentPage.getIntValue();
                            MutableIntState mutableIntState = this.lastPage;
                            // The same index goes both to the card and to its NextButtonAction, so
                            // the click handler is tied to the card it belongs to.
                            int i = 0;
                            NextButtonAction onBoardCard = new NextButtonAction(  this.onFinish,  this.pagerState, mutableIntState, i);
                            LearningUiHelpers.showQuestionCard(adGroup, i, page, 2132017661, 2132018132, 2131233644, onBoardCard, null,  composer, 440, 256);
                        }
                        return Unit.INSTANCE;
                    }
                    // Covers every mode other than 0, including negative values.
                    default: {
                        Composer composer = (Composer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int page = this.currentPage.getIntValue();
                        MutableIntState mutableIntState = this.lastPage;
                        // The literal 1 passed to showQuestionCard matches this index, mirroring
                        // the mode 0 branch.
                        int i = 1;
                        LearningUiHelpers.showQuestionCard(null, 1, page, 2132018180, 2132018133, 2131233645, new NextButtonAction( this.onFinish,  this.pagerState, mutableIntState, i), null,  composer, 438, 256);
                        return Unit.INSTANCE;
                    }
                }
            }
   }
