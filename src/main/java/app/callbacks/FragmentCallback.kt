/*
 * Routes one two-argument callback shape to many unrelated screen actions, choosing the branch by
 * kind and casting target, t1 and t2 to whatever that branch expects. Most branches start a
 * coroutine in a lifecycle or view-model scope, navigate back, or update view models, and then
 * return Unit. Kind 1 adds to a shared float accumulator, and kind 8 folds coroutine context
 * elements into an Int count. A target or argument of the wrong type for the kind throws
 * ClassCastException, and any unlisted kind falls through to the quiz-answer branch.
 */
package app.callbacks

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.compass.analytics.trackEvent
import app.hajj.listeners.HajjLoadJob
import app.learning.SetAnswerAction
import app.names.audio.FragmentLoadJob
import app.navigation.navigateBackSafely
import app.ramadan.RamadanLoadJob
import app.splash.delayedSplashExit
import app.splash.SplashGlobalJob
import app.survey.SurveyOption
import app.ui.AyatRefreshCoroutine
import app.ui.KalmasInitCoroutine
import app.ui.listeners.RootViewPaddingCoroutine
import com.elrino.learning.fragments.chapter.ChapterQuizFragment
import com.elrino.learning.model.Answer
import com.example.compass.activities.BaseInterBackActivity
import com.example.compass.fragments.AyatFragment
import com.example.compass.fragments.KalmasFragment
import com.example.compass.fragments.hajj_fragment.HajjScreenFragment
import com.example.compass.models.MelriFen
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment
import com.example.compass.ui.screen.iap.store.StoreFragment
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.ShareMelriFen
import com.example.compass.utility.tryWithoutCatch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * target is held as Any and cast only inside invoke, so a mismatch surfaces on the first call, not
 * at construction.
 */
class FragmentCallback(val target : Any , val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(t1: Any?, t2: Any?): Any? {
        return when(kind){
            // Playback is paused through PlayerAction kind 0 before the player is shown.
            // ShareMelriFen gets MelriFenListenAction kind 3 to hide the player, and kind 4, which
            // shows the share-failed toast and then hides it.
            0 /* share */ -> {

                val deen = t1 as MelriFen
                val color = t2 as Int
                val fragment = target as MelriFenListenFragment
                fragment.uiState.player.apply {
                    tryWithoutCatch(PlayerAction(this , 0))
                }
                fragment.showPlayer.value=true
                ShareMelriFen(fragment.requireContext(), deen ,  color , MelriFenListenAction(fragment , 3) , MelriFenListenAction(fragment , 4)).start()
                Unit
            }

            // t1 is ignored and each call adds t2 to the shared Ref.FloatRef; for example, calls
            // with 1.5 and then 2.0 raise it by 3.5.
            1 -> {
                val amount = t2 as Float
                val ref = target as Ref.FloatRef
                ref.element += amount
                Unit
            }

            2 ->{
                val activity = target as BaseInterBackActivity
                // Launched in the activity's lifecycleScope, so the coroutine is cancelled when
                // that lifecycle is destroyed.
                activity.lifecycleScope.launch(block = RootViewPaddingCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            // Both store branches only navigate back; t1 and t2 are ignored.
            3 -> {
                val fragment = target as ExclusiveStoreFragment
                fragment.navigateBackSafely()
                Unit
            }

            4 -> {
                val fragment = target as StoreFragment
                fragment.navigateBackSafely()
                Unit
            }

            5 -> {
                val fragment = target as NamesOfAllahFragment
                fragment.lifecycleScope.launch(block = FragmentLoadJob(fragment, null) as suspend CoroutineScope.() -> Unit)
                Unit


            }
            6 -> {
                val survey = t1 as SurveyOption
                val isComposeCourse = t2 as Boolean
                val fragment = target as OnboardSurveyFragment
                // The alternative flag on the shared view model chooses the prefix; for example,
                // Prayer on the alternative flow logs welcome2_scr_select_prayer.
                val screenName = if (fragment.sharedViewModel.alternative) "welcome2" else "welcome1"


                // This when is an exhaustive expression over SurveyOption, so a new option will
                // not compile without its own event name.
                val eventName = when (survey) {
                    SurveyOption.Qibla -> "${screenName}_scr_select_qibla"
                    SurveyOption.Prayer -> "${screenName}_scr_select_prayer"
                    SurveyOption.Quran -> "${screenName}_scr_select_quran"
                    SurveyOption.Community -> "${screenName}_scr_select_commnunity"
                }
                trackEvent(null , eventName)
                // The event is logged first, then the survey is submitted with t2 as
                // isComposeCourse, then navigation follows.
                fragment.surveyViewModel.submitSurvey(isComposeCourse, survey)
                fragment.navigateToAlternative()
                Unit
            }

            7 -> {
                val fragment = target as RamadanBackgroundFragment
                fragment.lifecycleScope.launch(block = RamadanLoadJob(fragment, null))
                Unit
            }

            8 -> {
                // Folds one context element into a running count of elements matching the held
                // context. For example, initial 2 with a matching element gives 3.
                val initial = t1 as Int
                val element = t2 as CoroutineContext.Element
                val holderContext = target as CoroutineContext
                val key: CoroutineContext.Key<*> = element.key
                // heldElement is null when the held context has nothing under this key.
                val heldElement = holderContext[key]

                // A Job element passes when it is the held job, or reaches it by climbing parents
                // while each job is a scope coroutine (a job that is also a coroutine stack
                // frame). Stopping at any other job throws.
                if(key === Job){
                    val heldJob = heldElement as Job?
                    // walk up from the emitting job through scope coroutines
                    var emissionParent: Job? = null
                    var job: Job? = element as Job
                    while (job != null) {
                        if (job === heldJob || job !is CoroutineStackFrame) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    if (emissionParent !== heldJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $heldJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A passing job adds one only if the held context has a job. With no held job,
                    // the walk passes only by climbing all the way to null, and the count stays
                    // unchanged.
                    if(heldJob != null) initial + 1 else initial
                }else{
                    // A non-Job element counts only when it is the same instance held under its
                    // key. A different instance, or a key missing from the held context, yields
                    // Integer.MIN_VALUE instead of a count.
                    if(element !== heldElement)
                        Integer.MIN_VALUE
                    else
                        initial + 1
                }
            }

            9 -> {
                val fragment = target as SplashFragment
                // The splash exit runs in the fragment's lifecycleScope, while SplashGlobalJob
                // goes to GlobalScope and is therefore not cancelled with the fragment. The
                // interstitial counter is raised between the two launches.
                fragment.lifecycleScope.launch { fragment.delayedSplashExit() }
                GlobalVariables.increaseInterstitialAdsShowed()
                GlobalScope.launch(block = SplashGlobalJob(fragment, null))
                Unit

            }

            // Kinds 10 and 11 only start their screen's coroutine in the fragment's lifecycleScope
            // and ignore t1 and t2.
            10 -> {
                val fragment = target as AyatFragment
                fragment.lifecycleScope.launch(block = AyatRefreshCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                Unit

            }

            11 ->{
                val fragment = target as KalmasFragment
                fragment.lifecycleScope.launch(block = KalmasInitCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                Unit

            }

            12 -> {
                val fragment = target as HajjScreenFragment
                fragment.lifecycleScope.launch(block = HajjLoadJob(fragment, null))
                Unit

            }

            else -> {
                // Every kind not matched above lands here, reading t1 as the question index and t2
                // as the chosen Answer.
                val question = t1 as Int
                val answer = t2 as Answer
                val fragment = target as ChapterQuizFragment
                val viewModel = fragment.quizViewModel
                // The answer is saved on Dispatchers.IO in viewModelScope, so the work is tied to
                // the view model, not the fragment's lifecycle.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SetAnswerAction(viewModel, question , answer, null) as suspend CoroutineScope.() -> Unit)
                Unit

            }
        }



    }
}
