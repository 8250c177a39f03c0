/*
 * Shows the Hajj landing screen with a back image, a Compose banner and six tappable
 * ConstraintLayouts, and drives an ad manager around it. onCreateView inflates the layout, checks
 * each required child and builds an ItemSectionBinding from the nine views it keeps, throwing if
 * one is absent. onViewCreated then starts an ad load, gives each tappable view a
 * HajjScreenClickListener with its own code from 0 to 6, registers a back-press callback tied to
 * the view lifecycle and sets the banner's Compose content. onStart prepares the ad loader and
 * restyles the system bars every time the fragment starts, and showAd hands three callback lambdas
 * to the ad manager. binding is non-null only between onCreateView and onDestroyView, so code that
 * uses it must run inside that span.
 */
package com.example.compass.fragments.hajj_fragment

import androidx.viewbinding.ViewBindings

import androidx.activity.addCallback

import app.callbacks.DispatchAction

import app.callbacks.FragmentCallback

import androidx.core.content.ContextCompat



import app.ui.binding.ItemSectionBinding

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.example.compass.R
import com.google.android.material.imageview.ShapeableImageView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.hajj.listeners.ComposeContent
import app.hajj.listeners.HajjScreenBackCallback
import app.hajj.listeners.HajjScreenClickListener

import ads.AdManagerProvider

class HajjScreenFragment : Fragment() {

    /**
     * Nullable because it is cleared in onDestroyView; a fragment can outlive its view, and
     * holding the binding past that point would keep the old view tree reachable.
     */
    var binding: ItemSectionBinding? = null
    /**
     * Set in onViewCreated to the activity's android.R.id.content view, so it belongs to the
     * activity and is not cleared along with binding.
     */
    var contentView: View? = null

    /**
     * Each required child is looked up in turn, with missingId set to the id about to be checked,
     * so a failed lookup drops out of the nesting and the exception names exactly that view. Many
     * views are checked only for presence; nine are passed to the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hajj_screen, container, false)
        // For example, if homeShortcutWishes is absent, missingId is already
        // R.id.homeShortcutWishes when that lookup returns null, and the message reads "Missing
        // required view with ID: <package>:id/homeShortcutWishes".
        var missingId = R.id.hajjScreenShapeableImageView1
        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView1) as ShapeableImageView?) != null) {
            missingId = R.id.hajjScreenTextView1
            if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenTextView1) as TextView?) != null) {
                missingId = R.id.hajjScreenConstraintLayout1
                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout1) as ConstraintLayout?) != null) {
                    missingId = R.id.homeShortcutWishes
                    if ((ViewBindings.findChildViewById<View>(view, R.id.homeShortcutWishes) as TextView?) != null) {
                        missingId = R.id.back_btn
                        val imageView = ViewBindings.findChildViewById<View>(view, R.id.back_btn) as ImageView?
                        if (imageView != null) {
                            missingId = R.id.bannerCompose
                            val composeView = ViewBindings.findChildViewById<View>(view, R.id.bannerCompose) as ComposeView?
                            if (composeView != null) {
                                missingId = R.id.hajjScreenConstraintLayout2
                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout2) as ConstraintLayout?) != null) {
                                    missingId = R.id.hajjScreenLinearLayout1
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenLinearLayout1) as LinearLayout?) != null) {
                                        missingId = R.id.hajjScreenGuideline1
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenGuideline1) as Guideline?) != null) {
                                            missingId = R.id.hajjScreenShapeableImageView2
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView2) as ShapeableImageView?) != null) {
                                                missingId = R.id.hajjScreenTextView2
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenTextView2) as TextView?) != null) {
                                                    missingId = R.id.hajjScreenConstraintLayout3
                                                    val firstCard =
                                                        ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout3) as ConstraintLayout?
                                                    if (firstCard != null) {
                                                        missingId = R.id.hajjScreenShapeableImageView3
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView3) as ShapeableImageView?) != null) {
                                                            missingId = R.id.hajjScreenConstraintLayout4
                                                            val secondCard =
                                                                ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout4) as ConstraintLayout?
                                                            if (secondCard != null) {
                                                                missingId = R.id.hajjScreenConstraintLayout5
                                                                val thirdCard =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout5) as ConstraintLayout?
                                                                if (thirdCard != null) {
                                                                    missingId = R.id.hajjScreenShapeableImageView4
                                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView4) as ShapeableImageView?) != null) {
                                                                        missingId = R.id.hajjScreenConstraintLayout6
                                                                        val fourthCard =
                                                                            ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout6) as ConstraintLayout?
                                                                        if (fourthCard != null) {
                                                                            missingId = R.id.hajjScreenShapeableImageView5
                                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView5) as ShapeableImageView?) != null) {
                                                                                missingId = R.id.hajjScreenLinearLayout2
                                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenLinearLayout2) as LinearLayout?) != null) {
                                                                                    missingId = R.id.hajjScreenLinearLayout3
                                                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenLinearLayout3) as LinearLayout?) != null) {
                                                                                        missingId = R.id.hajjScreenConstraintLayout7
                                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout7) as ConstraintLayout?) != null) {
                                                                                            missingId = R.id.hajjScreenConstraintLayout8
                                                                                            val fifthCard =
                                                                                                ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout8) as ConstraintLayout?
                                                                                            if (fifthCard != null) {
                                                                                                missingId = R.id.hajjScreenShapeableImageView6
                                                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenShapeableImageView6) as ShapeableImageView?) != null) {
                                                                                                    missingId = R.id.hajjScreenConstraintLayout9
                                                                                                    val sixthCard =
                                                                                                        ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout9) as ConstraintLayout?
                                                                                                    if (sixthCard != null) {
                                                                                                        // The layout root must be a ConstraintLayout;
                                                                                                        // another root type throws ClassCastException here
                                                                                                        // rather than the missing-view error.
                                                                                                        val rootLayout = view as ConstraintLayout
                                                                                                        // Positional order matters: the back image and the
                                                                                                        // Compose view come first, then the six
                                                                                                        // ConstraintLayouts in the order they were found.
                                                                                                        binding = ItemSectionBinding(
                                                                                                            rootLayout, imageView, composeView,
                                                                                                            firstCard, secondCard, thirdCard,
                                                                                                            fourthCard, fifthCard, sixthCard
                                                                                                        )
                                                                                                        return rootLayout
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; throwing stops inflation, so
        // onViewCreated's binding!! is never reached with a null binding from a bad layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! would throw until onCreateView runs again, for example when the
        // fragment comes back from the back stack with a new view.
        binding = null
    }

    // ads
    fun showAd() {
        // requireActivity below throws IllegalStateException if the fragment is not attached when
        // showAd is called.
        val helper = AdManagerProvider.adManager()

        // Each lambda builds a new callback object with a fixed int code (24, 1 and 12) and
        // invokes it at once, so the ad manager only receives plain lambdas.
        // HajjScreenBackCallback gets false here, while the back-press path passes it the
        // OnBackPressedCallback instead.
        helper.show(
            requireActivity(),
            { DispatchAction(this, 24)() },
            { HajjScreenBackCallback(this, 1)(false) },
            { FragmentCallback(this, 12)(null, null) }
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, including returns from the background or the back stack, so
        // the ad loader is prepared again each time and the bar styling below is reapplied to the
        // shared activity window.
        AdManagerProvider.adLoader().prepare(requireActivity())
        val window = requireActivity().window
        // Reapplied here because the activity window is shared, so other screens may have changed
        // the bars while this fragment was stopped.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = false
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.quran_status_bar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("LifeCheck", "FirstFragment created")
        contentView = requireActivity().findViewById(android.R.id.content)

        val helper = AdManagerProvider.adManager()

        // load runs once per view creation, while onStart calls prepare on the separate adLoader
        // on each start; showAd later goes through adManager() again.
        helper.load(requireActivity())
        // binding!! relies on onCreateView having returned normally; the listeners set in this
        // block capture the fragment, not the binding.
        binding!!.let {
            // One HajjScreenClickListener class serves seven views; the int code tells them apart,
            // 0 for imageView and 1 to 6 for the layouts set below.
            it.imageView.setOnClickListener(HajjScreenClickListener(this, 0))
            // addCallback with viewLifecycleOwner removes the back callback when the view is
            // destroyed, so re-creating the view does not stack duplicates. Inside the lambda,
            // this is the OnBackPressedCallback, which is passed to a new HajjScreenBackCallback
            // on each press, while this@HajjScreenFragment supplies the fragment.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { HajjScreenBackCallback(this@HajjScreenFragment, 0).invoke(this) }
            (it.container as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 1))
            (it.footerContainer as ConstraintLayout).setOnClickListener(HajjScreenClickListener(
                this,
                2
            ))

            (it.secondaryView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(
                this,
                3
            ))
            (it.progressView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 4))
            (it.actionButton as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 5))
            (it.thirdView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 6))
            (it.titleView as ComposeView).setContent(ComposeContent.content)
        }

    }


}
