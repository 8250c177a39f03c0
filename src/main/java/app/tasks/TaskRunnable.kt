/*
 * Runs one of several jobs, chosen by taskType, casting arg1..arg5 to the types that job needs.
 * Type 0 fetches JSON over HTTP, stores one string field in a shared Ref, then signals a Condition
 * under a ReentrantLock, so the waiting thread must hold that lock and await that condition. Type
 * 1 blocks on a TaskCompletionSource's task and hands its result to a ResultHandler. The other
 * types pass the five arguments on to a static method.
 */
package app.tasks

import app.results.TaskResult

import app.handlers.HandlerConfig
import app.handlers.ResultHandler

import app.listeners.ResultCallback

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.lifecycle.v_2

import com.applovin.impl.U0_2
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.vungle.ads.internal.downloader.r_2
import com.vungle.ads.internal.load.n
import com.vungle.ads.internal.util.t_2

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

import app.loading.LoadInput

// Runs one of several deferred tasks, chosen by taskType, with its arguments in arg1..arg5.
class TaskRunnable(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * The casts happen only here, so an argument of the wrong type for the chosen taskType throws
     * ClassCastException on whichever thread runs this Runnable.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Reads the key for the given id from the JSON at the URL, then wakes the waiting thread.
                val connection = (arg1 as URL).openConnection() as HttpURLConnection
                connection.run {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val lastReference = arg2 as Ref.ObjectRef<String>
                        // The whole body is read into memory before parsing; an error status makes
                        // inputStream throw, which lands in the catch.
                        val text = inputStream.bufferedReader().readText()
                        inputStream.close()
                        lastReference.element = JSONObject(text).optString(arg3 as String)
                    } catch (e: Exception) {
                        // A failure is only logged, so the Ref keeps its earlier value, and the
                        // waiting thread is still signalled below.
                        Log.d(
                            ComposableSection::class.java.name,
                            e.message ?: "Error getting public key"
                        )
                    } finally {
                        // Signalling in finally wakes the waiter on success and on failure alike;
                        // signal wakes only one waiting thread.
                        disconnect()
                        (arg4 as ReentrantLock).withLock {
                            (arg5 as Condition).signal()
                        }
                    }
                }
            }

            1 -> (arg1 as ResultHandler).run {
                try {
                    // Tasks.await blocks this thread until the task finishes, so this branch must
                    // not run on the main thread.
                    handle(
                        arg3 as Context,
                        Tasks.await((arg2 as TaskCompletionSource<*>).task) as TaskResult,
                        arg4 as HandlerConfig,
                        arg5 as ResultCallback
                    )
                } catch (e: InterruptedException) {
                    // The checked exceptions are wrapped because run cannot declare them, so they
                    // propagate to the executor unchecked.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }

            // Every taskType outside 0 to 4, negatives included, falls through to the last branch.
            2 -> h2_2.b(arg1 as h2_2, arg2 as v_2, arg3 as AppLovinAd, arg4 as ViewGroup, arg5 as Activity)
            3 -> MediationServiceImpl.d(
                arg1 as MediationServiceImpl,
                arg2 as t2_2,
                arg3 as h_2,
                arg4 as Activity,
                arg5 as com.applovin.impl.mediation.ads.a_2.a_3
            )
            4 -> z0_2.e(arg1 as z0_2, arg2 as View, arg3 as FrameLayout, arg4 as ViewTreeObserver, arg5 as U0_2)
            else -> n.a(
                arg1 as com.vungle.ads.internal.load.l_2,
                arg2 as LoadInput,
                arg3 as t_2,
                arg4 as r_2,
                arg5 as com.vungle.ads.internal.executor.l_2
            )
        }
    }
}
