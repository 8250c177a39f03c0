package com.example.compass.fragments.hajj_fragment

import androidx.viewbinding.ViewBindings

import androidx.activity.addCallback

import app.callbacks.DispatchAction

import app.callbacks.FragmentCallback

import androidx.core.content.ContextCompat as ContextColors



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

import com.google.android.material.imageview.ShapeableImageView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.hajj.listeners.ComposeContent
import app.hajj.listeners.HajjScreenBackCallback
import app.hajj.listeners.HajjScreenClickListener

import ads.AdManagerProvider

/**
 * Screen of tappable cards plus an image view and a Compose view. It loads an ad when its view is
 * created and shows it through showAd.
 */
class HajjScreenFragment : Fragment() {

    /**
     * Nullable and cleared in onDestroyView, so the fragment does not keep the old view tree while
     * it outlives its view.
     */
    var binding: ItemSectionBinding? = null
    /**
     * Holds the activity's android.R.id.content view, not this fragment's root.
     */
    var contentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // missingId always holds the ID checked last, so a failed lookup names that view in the
        // exception below. Update it before any lookup that is added.
        val view = inflater.inflate(2131558718, container, false)
        var missingId = 2131361804
        // Several views are only checked for presence and never stored. Removing one from the
        // layout still makes creation fail.
        if ((ViewBindings.findChildViewById<View>(view, 2131361804) as ShapeableImageView?) != null) {
            missingId = 2131361805
            if ((ViewBindings.findChildViewById<View>(view, 2131361805) as TextView?) != null) {
                missingId = 2131361892
                if ((ViewBindings.findChildViewById<View>(view, 2131361892) as ConstraintLayout?) != null) {
                    missingId = 2131362041
                    if ((ViewBindings.findChildViewById<View>(view, 2131362041) as TextView?) != null) {
                        missingId = 2131362055
                        val imageView = ViewBindings.findChildViewById<View>(view, 2131362055) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362066
                            val composeView = ViewBindings.findChildViewById<View>(view, 2131362066) as ComposeView?
                            if (composeView != null) {
                                missingId = 2131362290
                                if ((ViewBindings.findChildViewById<View>(view, 2131362290) as ConstraintLayout?) != null) {
                                    missingId = 2131362297
                                    if ((ViewBindings.findChildViewById<View>(view, 2131362297) as LinearLayout?) != null) {
                                        missingId = 2131362580
                                        if ((ViewBindings.findChildViewById<View>(view, 2131362580) as Guideline?) != null) {
                                            missingId = 2131362616
                                            if ((ViewBindings.findChildViewById<View>(view, 2131362616) as ShapeableImageView?) != null) {
                                                missingId = 2131362586
                                                if ((ViewBindings.findChildViewById<View>(view, 2131362586) as TextView?) != null) {
                                                    missingId = 2131362587
                                                    val firstCard =
                                                        ViewBindings.findChildViewById<View>(view, 2131362587) as ConstraintLayout?
                                                    if (firstCard != null) {
                                                        missingId = 2131363037
                                                        if ((ViewBindings.findChildViewById<View>(view, 2131363037) as ShapeableImageView?) != null) {
                                                            missingId = 2131363036
                                                            val secondCard =
                                                                ViewBindings.findChildViewById<View>(view, 2131363036) as ConstraintLayout?
                                                            if (secondCard != null) {
                                                                missingId = 2131363474
                                                                val thirdCard =
                                                                    ViewBindings.findChildViewById<View>(view, 2131363474) as ConstraintLayout?
                                                                if (thirdCard != null) {
                                                                    missingId = 2131363475
                                                                    if ((ViewBindings.findChildViewById<View>(view, 2131363475) as ShapeableImageView?) != null) {
                                                                        missingId = 2131363522
                                                                        val fourthCard =
                                                                            ViewBindings.findChildViewById<View>(view, 2131363522) as ConstraintLayout?
                                                                        if (fourthCard != null) {
                                                                            missingId = 2131363523
                                                                            if ((ViewBindings.findChildViewById<View>(view, 2131363523) as ShapeableImageView?) != null) {
                                                                                missingId = 2131363525
                                                                                if ((ViewBindings.findChildViewById<View>(view, 2131363525) as LinearLayout?) != null) {
                                                                                    missingId = 2131363526
                                                                                    if ((ViewBindings.findChildViewById<View>(view, 2131363526) as LinearLayout?) != null) {
                                                                                        missingId = 2131363924
                                                                                        if ((ViewBindings.findChildViewById<View>(view, 2131363924) as ConstraintLayout?) != null) {
                                                                                            missingId = 2131363925
                                                                                            val fifthCard =
                                                                                                ViewBindings.findChildViewById<View>(view, 2131363925) as ConstraintLayout?
                                                                                            if (fifthCard != null) {
                                                                                                missingId = 2131363982
                                                                                                if ((ViewBindings.findChildViewById<View>(view, 2131363982) as ShapeableImageView?) != null) {
                                                                                                    missingId = 2131363981
                                                                                                    val sixthCard =
                                                                                                        ViewBindings.findChildViewById<View>(view, 2131363981) as ConstraintLayout?
                                                                                                    if (sixthCard != null) {
                                                                                                        // The root is cast last. A root that is not a
                                                                                                        // ConstraintLayout throws ClassCastException rather
                                                                                                        // than the exception below.
                                                                                                        val rootLayout = view as ConstraintLayout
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * After this, the binding!! access in onViewCreated would throw until onCreateView sets
     * binding again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // ads
    fun showAd() {
        // Shows through the same manager that onViewCreated calls load on. The three callbacks
        // each receive this fragment and a fixed integer code.
        val helper = AdManagerProvider.adManager()

        helper.show(
            requireActivity(),
            { DispatchAction(this, 24)() },
            { HajjScreenBackCallback(this, 1)(false) },
            { FragmentCallback(this, 12)(null, null) }
        )
    }

    /**
     * This runs in onStart rather than once, so the ad loader and the system bar setup are
     * repeated each time the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        AdManagerProvider.adLoader().prepare(requireActivity())
        val window = requireActivity().window
                // Branches are checked top-down, so the highest API level must stay first. For example, an
        // API 29 device gets Api26WindowInsetsController.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = false
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Assigned after the controller calls, so within this method it is the last color written
        // to the status bar.
        requireActivity().window.statusBarColor =
            ContextColors.getColor(requireContext(), 2131100598)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("LifeCheck", "FirstFragment created")
        contentView = requireActivity().findViewById(android.R.id.content)

        val helper = AdManagerProvider.adManager()

        // Started on every view creation, before the listeners are attached, so loading is already
        // under way when showAd can first be reached.
        helper.load(requireActivity())
        // Relies on onCreateView having returned normally; if binding is null here, the !! throws
        // NullPointerException.
        binding!!.let {
            it.imageView.setOnClickListener(HajjScreenClickListener(this, 0))
            // Receives the view's lifecycle owner, not the fragment itself.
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
