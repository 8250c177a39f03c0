package com.example.compass.fragments.hajj_fragment

import androidx.activity.addCallback

import app.callbacks.DispatchAction

import app.callbacks.FragmentCallback

import androidx.core.content.ContextCompat as ContextColors

import compat.InsetsControllerBase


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
        if ((InsetsControllerBase.findChildView(2131361804, view) as ShapeableImageView?) != null) {
            missingId = 2131361805
            if ((InsetsControllerBase.findChildView(2131361805, view) as TextView?) != null) {
                missingId = 2131361892
                if ((InsetsControllerBase.findChildView(2131361892, view) as ConstraintLayout?) != null) {
                    missingId = 2131362041
                    if ((InsetsControllerBase.findChildView(2131362041, view) as TextView?) != null) {
                        missingId = 2131362055
                        val imageView = InsetsControllerBase.findChildView(2131362055, view) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362066
                            val composeView = InsetsControllerBase.findChildView(2131362066, view) as ComposeView?
                            if (composeView != null) {
                                missingId = 2131362290
                                if ((InsetsControllerBase.findChildView(2131362290, view) as ConstraintLayout?) != null) {
                                    missingId = 2131362297
                                    if ((InsetsControllerBase.findChildView(2131362297, view) as LinearLayout?) != null) {
                                        missingId = 2131362580
                                        if ((InsetsControllerBase.findChildView(2131362580, view) as Guideline?) != null) {
                                            missingId = 2131362616
                                            if ((InsetsControllerBase.findChildView(2131362616, view) as ShapeableImageView?) != null) {
                                                missingId = 2131362586
                                                if ((InsetsControllerBase.findChildView(2131362586, view) as TextView?) != null) {
                                                    missingId = 2131362587
                                                    val firstCard =
                                                        InsetsControllerBase.findChildView(2131362587, view) as ConstraintLayout?
                                                    if (firstCard != null) {
                                                        missingId = 2131363037
                                                        if ((InsetsControllerBase.findChildView(2131363037, view) as ShapeableImageView?) != null) {
                                                            missingId = 2131363036
                                                            val secondCard =
                                                                InsetsControllerBase.findChildView(2131363036, view) as ConstraintLayout?
                                                            if (secondCard != null) {
                                                                missingId = 2131363474
                                                                val thirdCard =
                                                                    InsetsControllerBase.findChildView(2131363474, view) as ConstraintLayout?
                                                                if (thirdCard != null) {
                                                                    missingId = 2131363475
                                                                    if ((InsetsControllerBase.findChildView(2131363475, view) as ShapeableImageView?) != null) {
                                                                        missingId = 2131363522
                                                                        val fourthCard =
                                                                            InsetsControllerBase.findChildView(2131363522, view) as ConstraintLayout?
                                                                        if (fourthCard != null) {
                                                                            missingId = 2131363523
                                                                            if ((InsetsControllerBase.findChildView(2131363523, view) as ShapeableImageView?) != null) {
                                                                                missingId = 2131363525
                                                                                if ((InsetsControllerBase.findChildView(2131363525, view) as LinearLayout?) != null) {
                                                                                    missingId = 2131363526
                                                                                    if ((InsetsControllerBase.findChildView(2131363526, view) as LinearLayout?) != null) {
                                                                                        missingId = 2131363924
                                                                                        if ((InsetsControllerBase.findChildView(2131363924, view) as ConstraintLayout?) != null) {
                                                                                            missingId = 2131363925
                                                                                            val fifthCard =
                                                                                                InsetsControllerBase.findChildView(2131363925, view) as ConstraintLayout?
                                                                                            if (fifthCard != null) {
                                                                                                missingId = 2131363982
                                                                                                if ((InsetsControllerBase.findChildView(2131363982, view) as ShapeableImageView?) != null) {
                                                                                                    missingId = 2131363981
                                                                                                    val sixthCard =
                                                                                                        InsetsControllerBase.findChildView(2131363981, view) as ConstraintLayout?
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
            DispatchAction(this, 24),
            HajjScreenBackCallback(this, 1),
            FragmentCallback(this, 12)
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

            (it.secondaryLayout as ConstraintLayout).setOnClickListener(HajjScreenClickListener(
                this,
                3
            ))
            (it.progressView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 4))
            (it.contentView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 5))
            (it.thirdView as ConstraintLayout).setOnClickListener(HajjScreenClickListener(this, 6))
            (it.titleView as ComposeView).setContent(ComposeContent.content)
        }

    }


}
