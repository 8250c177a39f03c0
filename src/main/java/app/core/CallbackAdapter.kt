/*
 * Holds four untyped slots and a kind code, and implements a set of callback and factory
 * interfaces by casting those slots to the types each callback expects. Each callback passes the
 * slots, together with its own arguments, to a static handler or constructor elsewhere. What each
 * slot holds depends on which callback the instance was built for, so the creator must fill the
 * slots with matching types, or the casts throw ClassCastException when the callback fires. Only
 * onRatingChanged reads kind. onValue is the one callback with its own state: it completes a task
 * on the first delivery and dispatches every later one.
 */
package app.core

import analytics.AnalyticsProvider
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import app.ads.DispatchRunnable2
import base.BaseApp
import billing.BillingResponse
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.SimpleRatingBar
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import components.InstanceFactory
import components.QualifiedKey
import container.ComponentContainer
import events.TaskDispatcher
import events.ValueListener
import gl.FrameProcessor
import host.ListenerHost
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.H_2
import org.json.JSONObject
import results.ResultValue
import services.ServiceInstance
import status.StatusProvider

class CallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : ValueListener, com.applovin.impl.d_2.b_2, k2_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3, SimpleRatingBar.OnRatingBarChangeListener, InstanceFactory {

    /**
     * Forwards the activity, cast to the detail activity type, with slots one to three and the
     * slot-four sdk object to the static handler. A slot of another type fails at the cast, before
     * the handler runs.
     */
    override fun a(activity: Activity?) {
        val sdk = fourth as com.applovin.impl.sdk.k_2?
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity?
        com.applovin.impl.k_2.b(
            first as j2_2?,
            second as com.applovin.impl.m?,
            third as com.applovin.impl.n?,
            sdk,
            detailActivity
        )
    }

    /**
     * Slot two is a shared AtomicBoolean gate, slot three the task to fulfil, and slot four the
     * dispatcher for later values. The host cast below is non-null, so a null first slot throws
     * even on the first delivery.
     */
    override fun onValue(value: Any?) {
        val result = value as ResultValue?
        val host = first as ListenerHost
        // compareAndSet succeeds for exactly one caller, even across threads. If two values arrive
        // together, one completes the task and the other is wrapped with the host and dispatched.
        if ((second as AtomicBoolean).compareAndSet(false, true)) {
            val taskCompletionSource = third as TaskCompletionSource<Any?>
            // The condition passed is that the task is still incomplete. setResult would throw on
            // a task that is already complete.
            com.facebook.appevents.g_2.O(!taskCompletionSource.task.isComplete, "Already fulfilled first user task")
            taskCompletionSource.setResult(result)
        } else {
            val runnable = DispatchRunnable2(15, host, result)
            (fourth as TaskDispatcher).dispatch(runnable)
        }
    }

    /**
     * Reports the outcome of a purchase acknowledgement to analytics. Response code 0 logs the
     * confirmed event with the order id from slot one, the token parts from slots two and three,
     * and the package id from slot four. Any other code logs the not-acknowledged event with the
     * package id, debug message and code.
     */
    fun onAcknowledgePurchaseResponse(billingResult: BillingResponse) {
        Log.d("AppBilling", "onAcknowledgePurchaseResponse: $billingResult")
        val responseCode = billingResult.responseCode
        val paymentId = fourth as String?
        if (responseCode == 0) {
            val bundle = Bundle()
            // A null order id or package id is stored as an empty string. The token parts use
            // non-null casts, so a null token throws here.
            val orderId = first as String?
            bundle.putString("purchase_order_id", orderId ?: "")
            val tokenPart1 = second as String
            bundle.putString("purchase_token_part_1", tokenPart1)
            val tokenPart2 = third as String
            bundle.putString("purchase_token_part_2", tokenPart2)
            bundle.putString("purchase_package_id", paymentId ?: "")
            Log.d("EventTracking", "logEvent: confirm_purchased_with_google with ${bundle.keySet()}")
            // The event bundle is built again for the analytics call. Any Exception from getting
            // the provider or logging is swallowed, so the acknowledgement handling completes
            // anyway.
            try {
                val firebaseAnalytics = AnalyticsProvider.getInstance()
                val bundle2 = Bundle()
                bundle2.putString("purchase_order_id", orderId ?: "")
                bundle2.putString("purchase_token_part_1", tokenPart1)
                bundle2.putString("purchase_token_part_2", tokenPart2)
                bundle2.putString("purchase_package_id", paymentId ?: "")
                firebaseAnalytics.a(bundle2, "confirm_purchased_with_google")
            } catch (unused: Exception) {
                // Analytics failures are ignored.
            }
        } else {
            val bundle3 = Bundle()
            bundle3.putString("package_id", paymentId ?: "")
            val message: String = billingResult.debugMessage
            bundle3.putString("msg", message)
            // The Int response code is widened so it is stored as a Long value in the bundle.
            bundle3.putLong("code", billingResult.responseCode.toLong())
            Log.d("EventTracking", "logEvent: purchased_not_acknowledged with $bundle3")
            try {
                val firebaseAnalytics2 = AnalyticsProvider.getInstance()
                val bundle4 = Bundle()
                bundle4.putString("package_id", paymentId ?: "")
                val message2: String = billingResult.debugMessage
                bundle4.putString("msg", message2)
                bundle4.putLong("code", billingResult.responseCode.toLong())
                firebaseAnalytics2.a(bundle4, "purchased_not_acknowledged")
            } catch (unused2: Exception) {
                // Analytics failures are ignored.
            }
        }
    }

    /**
     * If input has ended, finishes the processor and records a trace without touching any pending
     * item. Otherwise it submits the pending item, if there is one, to the queue.
     */
    fun flushPending() {
        val state = first as RenderState
        val processor = third as FrameProcessor?
        val queue = fourth as TaskQueue?
        if (state.inputEnded) {
            processor!!.finish()
            TraceLog.record()
            return
        }
        // Reading, submitting and clearing pending under the state's lock keeps another thread
        // from replacing it in between. It also keeps the same item from being submitted twice.
        synchronized(state.lock) {
            val pending = state.pending
            if (pending != null) {
                queue!!.submit(PendingRunnable(state, pending, 1), true)
                state.pending = null
            }
        }
    }

    /**
     * Builds the service from the container: the app, a provider for status, and three executors
     * plus one scheduled executor. The executors are looked up by the qualified keys in slots one
     * to four, in the order the constructor takes them.
     */
    override fun newInstance(componentProvider: ComponentContainer): Any {
        return ServiceInstance(
            componentProvider.get(BaseApp::class.java) as BaseApp,
            componentProvider.getProvider(StatusProvider::class.java),
            componentProvider.getQualified(first as QualifiedKey?) as Executor,
            componentProvider.getQualified(second as QualifiedKey?) as Executor,
            componentProvider.getQualified(third as QualifiedKey?) as Executor,
            componentProvider.getQualified(fourth as QualifiedKey?) as ScheduledExecutorService
        )
    }

    /**
     * Passes the loaded consent form to the static handler, along with the owner, listener, form
     * error and callback held in the slots.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        val formError = third as FormError?
        val callback = fourth as com.applovin.impl.g0_2?
        com.applovin.impl.privacy.cmp.a_2.e(
            first as com.applovin.impl.privacy.cmp.a_2?,
            second as com.applovin.impl.privacy.cmp.a_2.a_3?,
            formError,
            callback,
            consentForm
        )
    }

    override fun onRatingChanged(bar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        // Kind 7 is the rate dialog, where slots hold the dialog state, activity, dialog and
        // context. Any other kind is treated as the feedback screen, with an image, text input and
        // string.
        when (kind) {
            7 -> {
                val dialog = third as Dialog?
                AllDialogs.onRateDialogRatingChanged(
                    first as E_2?,
                    second as Activity?,
                    dialog,
                    fourth as Context?,
                    bar,
                    rating,
                    fromUser
                )
                return
            }
            else -> {
                val input = third as EditText?
                App_Utilities.onFeedbackRatingChanged(
                    first as H_2?,
                    second as ImageView?,
                    input,
                    fourth as String?,
                    bar,
                    rating,
                    fromUser
                )
                return
            }
        }
    }

    /**
     * Forwards the loaded ad and its preload data to the static handler, together with the four
     * slot values.
     */
    override fun a(ad: d2_2?, preLoadData: j2_2?) {
        val mediatedNetwork = third as com.applovin.impl.m?
        val adapterInfo = fourth as com.applovin.impl.n?
        com.applovin.impl.k_2.c(
            first as com.applovin.impl.k_2?,
            second as com.applovin.impl.sdk.k_2?,
            mediatedNetwork,
            adapterInfo,
            ad,
            preLoadData
        )
    }

    /**
     * Passes the ad to the ad service's static handler with the service, load listener, JSON and
     * request from the slots.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2?) {
        val json = third as JSONObject?
        val adRequest = fourth as com.applovin.impl.t_2?
        AppLovinAdServiceImpl.a(
            first as AppLovinAdServiceImpl?,
            second as AppLovinAdLoadListener?,
            json,
            adRequest,
            ad
        )
    }

    /**
     * Passes the ad and text to the static handler with the owner, callback, load request and ad
     * request from the slots.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2?, text: String?) {
        val loadRequest = third as com.applovin.impl.sdk.c_2.a_2?
        val adRequest = fourth as com.applovin.impl.t_2?
        com.applovin.impl.sdk.d_2.a(
            first as com.applovin.impl.sdk.d_2?,
            second as com.applovin.impl.sdk.d_2.a_2?,
            loadRequest,
            adRequest,
            ad,
            text
        )
    }
}
