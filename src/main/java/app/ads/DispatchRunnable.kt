/*
 * Packs many unrelated deferred jobs into one Runnable: each instance holds a target object and an
 * integer kind, and run() casts the target to the type that kind expects and performs one short
 * action on it. The kinds cover UI refreshes, export timeout and loader switching, activity
 * recreation across Android versions, counters and timers, and periodic storage work. Kinds 24 and
 * 25 schedule a fresh instance of themselves at the end of each run, so once started they keep
 * repeating. Any kind from 0 to 28 has its own branch, and every other value falls through to the
 * PrayerTimesFragment branch.
 */
package app.ads

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.widget.FrameLayout
import app.actions.PendingAction
import app.ads.ui.BannerAdHolder
import app.analytics.EventDispatcher
import app.analytics.ResultCallback
import app.backfill.IndexLookup
import app.base.Assertions
import app.base.BooleanCallback
import app.callbacks.DelayedRunnable
import app.cancel.CancelHandler
import app.cancel.ScreenHanderListener
import storage.LocalDocumentsView
import app.effect.DebugTrace
import app.effect.EffectProcessor
import app.effect.FrameProcessor
import app.effect.FrameTask
import app.effect.TaskExecutor
import app.learning.ui.CallbackFunction
import app.io.ByteStreamHelper
import app.jobs.GcTask
import app.keys.QueryKey
import app.layout.InterstitialAdHolder
import app.lifecycle.ActivityLifecycleHook
import app.lifecycle.ActivityRecreator
import app.migration.MigrationTask
import prefs.AppPreferences
import app.quran.settings.TitleVerseBottomSheetFragment
import androidx.lifecycle.ViewModelProvider
import content.QuranSettingsViewModel
import app.responses.ResponseHandler
import app.scheduling.TaskPriority
import app.scheduling.TaskQueue
import app.support.ExtraKey
import app.sync.CountdownLatch
import app.targets.CancelTarget
import app.timing.AdTimer
import app.timing.TimerState
import app.transform.ActionRunner
import app.transform.ExportError
import app.transform.ExportSession
import app.transform.ExportTask
import app.transform.LoaderSwitchTask
import app.transform.MuxerWatchdog
import app.transform.PaidEventCallback
import app.ui.listeners.FunctionObserverAdapter
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.example.compass.activities.QuranPak
import com.example.compass.activities.lockscreens.RamadanUpcomingLockscreenActivity
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import java.io.ByteArrayInputStream
import storage.Database
import storage.GarbageCollector
import storage.GcResult
import storage.GcStore
import storage.IndexStore
import storage.RowCallback

/** Runs one of several deferred actions, chosen by [kind], against [target]. */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Each branch casts target without checking, so pairing a kind with an object of another type
     * throws ClassCastException here rather than at construction.
     */
    override fun run() {
        when (kind) {
            0 -> SyncTask.execute(target as SyncTask)

            1 -> (target as LessonQuizFragment).openNextLesson()

            2 -> {
                val processor = target as FrameProcessor
                val task = FrameTask(processor, 6)
                (processor.taskExecutor as TaskExecutor).submit(task, true)
            }

            3 -> {
                val action = target as PendingAction
                (action.processor as EffectProcessor).callbacks.deliver(action.payload)
            }

            4 -> {
                val fragment = target as HomeFragment
                // requireActivity throws when the fragment is not attached, so the dialog is
                // skipped once the fragment has been removed.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    App_Utilities.showRateUsDialog(activity, "home_fragment")
                }
            }

            5 -> {
                val watchdog = target as MuxerWatchdog
                // The timedOut flag makes the abort one-shot: a second run on the same watchdog
                // finds it set and does nothing.
                if (!watchdog.timedOut) {
                    watchdog.timedOut = true
                    val listener = watchdog.listener
                    val timeoutMs = watchdog.timeoutMs
                    synchronized(DebugTrace::class.java) {}
                    // With a timeoutMs of 10000, for example, the text reads "...no output sample
                    // written in the last 10000 milliseconds...".
                    val message = "Abort: no output sample written in the last " +
                        timeoutMs +
                        " milliseconds. DebugTrace: \"Tracing disabled\""
                    val error = ExportError.withCode(7002, IllegalStateException(message))
                    val core = (listener.owner as ExportSession).core
                    // Fails fast if the export's internal thread has already ended, before any
                    // message is built for its handler.
                    Assertions.checkState(core.internalThread.isAlive, "Internal thread is dead.")
                    val messenger = core.messenger
                    val pooled = BooleanCallback.obtain()
                    // The error is carried as the message object, with what set to 4 and arg1 set
                    // to 2, for the session's own handler to act on.
                    pooled.message = messenger.handler.obtainMessage(4, 2, 0, error)
                    pooled.sendToTarget()
                }
            }

            6 -> (target as ExportTask).proceed()

            7 -> {
                val task = target as LoaderSwitchTask
                try {
                    // A released sequence is left untouched, so a switch that is queued after
                    // release has no effect.
                    if (!task.sequence.released) {
                        task.sequence.finishCurrent()
                        // The finished loader's duration is added before it is released, so
                        // totalDurationUs keeps growing across items and loops.
                        task.totalDurationUs += task.sequence.currentDurationUs
                        task.sequence.currentLoader.release()
                        val sequence = task.sequence
                        sequence.currentStarted = false
                        val index = ++sequence.currentIndex
                        val items = sequence.items
                        // The index wraps around: with 3 items, moving on from index 2 gives 3,
                        // which equals length, so it resets to 0 and loopCount goes up by one.
                        if (index == items.length) {
                            sequence.currentIndex = 0
                            sequence.loopCount++
                        }
                        val item = items[sequence.currentIndex]
                        val factory = task.sequence.loaderFactory
                        // The new loader is bound to the looper of the thread running this job, so
                        // this branch has to run on a looper thread or the non-null assertion
                        // throws.
                        val looper = Looper.myLooper()!!
                        val owner = task.sequence
                        task.sequence.currentLoader = factory.create(item, looper, owner, owner.callback)
                        task.sequence.currentLoader.start()
                    }
                } catch (e: RuntimeException) {
                    // Any RuntimeException during the switch is reported through the sequence's
                    // onError, wrapped with code 1000, instead of escaping the runnable.
                    task.sequence.onError(ExportError.wrap(e, 1000))
                }
            }

            // quitSafely lets messages that are already due be handled before the thread's looper
            // stops.
            8 -> (target as HandlerThread).quitSafely()

            9 -> (target as BannerAdHolder).view.rootView.requestLayout()

            10 -> (target as InterstitialAdHolder).view.requestLayout()

            11 -> {
                val dispatcher = target as EventDispatcher
                // The event is sent before the listeners' state is cleared, so listeners still see
                // their current state while it is handled.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, ResultCallback(21))
                dispatcher.listeners.clearState()
            }

            12 -> {
                val activity = target as QuranPak
                val adapter = activity.verseAdapter
                // A missing adapter means there is no list to refresh yet; otherwise only the one
                // row at the current verse index is rebound.
                if (adapter != null) {
                    adapter.animatedPosition = activity.currentVerseIndex
                    adapter.notifyItemChanged(adapter.animatedPosition)
                }
            }

            13 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used; older versions take the reflective
                    // path below when the needed members were found.
                    if (sdk >= 28) {
                        ActivityRecreator.activityThreadClass
                        activity.recreate()
                    } else {
                        ActivityRecreator.activityThreadClass
                        // On API 26 and 27 the reflective relaunch method is required, so that
                        // path is used only when it exists, and it also needs one of the two stop
                        // methods.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunch = ActivityRecreator.relaunchMethod
                        var recreated = false
                        if ((!needsRelaunch || relaunch != null) &&
                            (ActivityRecreator.stopMethod != null || ActivityRecreator.stopMethodLegacy != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                val mainThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                                // If the token or main thread cannot be read, recreated stays
                                // false and the plain recreate() below runs.
                                if (token != null && mainThread != null) {
                                    val application = activity.application
                                    val hook = ActivityLifecycleHook(activity)
                                    // The lifecycle hook is registered and its first runnable is
                                    // posted before the relaunch, so both are in place when the
                                    // recreated activity starts.
                                    application.registerActivityLifecycleCallbacks(hook)
                                    val handler = ActivityRecreator.mainHandler
                                    handler.post(DelayedRunnable(5, hook, token))
                                    try {
                                        if (needsRelaunch) {
                                            relaunch.invoke(
                                                mainThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false,
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Being in finally, the second runnable is posted even
                                        // when the relaunch throws.
                                        handler.post(DelayedRunnable(6, application, hook))
                                    }
                                    // Only reached after a relaunch with no exception; an
                                    // exception leaves the flag false, so the activity is still
                                    // recreated below.
                                    recreated = true
                                }
                            } catch (t: Throwable) {
                                // any failure falls back to a plain recreate()
                            }
                        }
                        // Covers all the fallbacks: members missing, token or thread null, or a
                        // reflective call that failed.
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            14 -> {
                val timer = target as AdTimer
                // 300000 ms is five minutes; below that nothing changes, and at or past it the
                // state is marked expired and the count starts again from 0.
                if (timer.elapsedMillis >= 300000L) {
                    (timer.holder.target as TimerState).expired = true
                    timer.elapsedMillis = 0L
                }
            }

            // Focuses the ad container and lays it out again.
            15 -> (target as FrameLayout).apply { requestFocus(); requestLayout() }

            16 -> {
                val activity = target as RamadanUpcomingLockscreenActivity
                // Both lockscreens clear the notification with id 3333, close the activity, then
                // show "00:00".
                AppNotificationManager.cancelNotification(activity, 3333)
                activity.finish()
                activity.binding.valueView.text = "00:00"
            }

            17 -> {
                val activity = target as UpcomingLockscreenActivity
                AppNotificationManager.cancelNotification(activity, 3333)
                activity.finish()
                activity.binding.valueView.text = "00:00"
            }

            18 -> {
                val latch = target as CountdownLatch
                synchronized(latch.lock) {
                    // A stopped latch ignores further counts; the decrement and the check happen
                    // under one lock, so concurrent runs cannot both see the same value.
                    if (!latch.stopped) {
                        val remaining = latch.remaining - 1L
                        latch.remaining = remaining
                        // From remaining 1 a run gives 0 and completes the latch, and a later run
                        // gives -1 and records an IllegalStateException as its failure instead.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                // The nested lock is on the same object, which the JVM allows
                                // because intrinsic locks are reentrant.
                                synchronized(latch.lock) { latch.failure = error }
                            } else {
                                latch.complete()
                            }
                        }
                    }
                }
            }

            19 -> (target as ActionRunner).runAction()

            20 -> ByteStreamHelper.closeQuietly(target as ByteArrayInputStream)

            21 -> (target as ResponseHandler).dispatchResults()

            22 -> {
                val fragment = target as TitleVerseBottomSheetFragment
                if (fragment.isAdded) {
                    // Getting the view model from the activity shares one instance with other
                    // screens of that activity, and observing with viewLifecycleOwner stops
                    // delivery when the fragment's view is destroyed.
                    val defaultState = ViewModelProvider(fragment.requireActivity())[QuranSettingsViewModel::class.java].defaultState
                    val owner = fragment.viewLifecycleOwner
                    val callback = CallbackFunction(fragment, 10)
                    defaultState.observe(owner, FunctionObserverAdapter(0, callback))
                }
            }

            23 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)

            24 -> {
                val holder = target as ExtraKey
                val backfiller = holder.backfiller as IndexStore
                val lookup = IndexLookup(backfiller, 25)
                // The transaction's result is taken as the number of documents written and passed
                // to the log call as its only format argument.
                val written = backfiller.persistence.runTransaction("Backfill Indexes", lookup) as Int
                com.facebook.appevents.i_2.Z(
                    "IndexBackfiller",
                    "Documents written: %s",
                    1,
                    arrayOf<Any?>(written),
                )
                // The next backfill is queued only after this one has returned, so an exception in
                // the transaction stops the cycle.
                val delay = IndexStore.backfillDelayMs
                val next = DispatchRunnable(holder, 24)
                (holder.scheduler as TaskQueue).schedule(TaskPriority.INDEX_BACKFILL, delay, next)
            }

            25 -> {
                val task = target as GcTask
                val store = task.store as GcStore
                val collector = task.collector as GarbageCollector
                val callback = PaidEventCallback(6, store, collector)
                store.persistence.runTransaction("Collect garbage", callback) as GcResult
                // hasRun is set only after the collection transaction returns, and the next run is
                // then queued at the collector's fixed delay.
                task.hasRun = true
                val delay = GarbageCollector.collectionDelayMs
                val next = DispatchRunnable(task, 25)
                (task.scheduler as TaskQueue).schedule(TaskPriority.GARBAGE_COLLECTION, delay, next)
            }

            26 -> {
                // A one-element array acts as a mutable flag that the row callback can set while
                // it reads the migration names.
                val migrated = arrayOf(false)
                val database = (target as MigrationTask).database as Database
                database.query("SELECT migration_name FROM data_migrations").forEachRow(RowCallback(migrated, 1))
                // Overlays are rebuilt only when the flag is set; otherwise the queues are left
                // alone.
                if (migrated[0]) {
                    val userIds = HashSet<String>()
                    // DISTINCT plus the HashSet gives each user id once, and the cursor is closed
                    // by use even if reading fails.
                    database.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0))
                        }
                    }
                    for (uid in userIds) {
                        val user = QueryKey(uid)
                        val queue = database.mutationQueue(user, database.indexManager(user))
                        // Keys from every batch go into one set, so a document touched by several
                        // batches is loaded and saved only once.
                        val keys = HashSet<Any?>()
                        for (batch in queue.allBatches()) {
                            keys.addAll(batch.keys())
                        }
                        val overlays = database.overlayCache(user)
                        val indexManager = database.indexManager(user)
                        val documentCache = database.documentCache
                        LocalDocumentsView(database, documentCache, queue, overlays, indexManager, 12)
                            .saveOverlays(documentCache.getAll(keys))
                    }
                    // Deleting the BUILD_OVERLAYS row after every user is done means a failure
                    // partway through leaves the row in place.
                    database.execute(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        "BUILD_OVERLAYS",
                    )
                }
            }

            27 -> {
                val fragment = target as OnboardTOSFragment
                // 0 is View.VISIBLE; the layout is shown before the enter animation starts on it.
                fragment.getBinding().linksLayout.visibility = 0
                fragment.getBinding().linksLayout.startAnimation(fragment.enterAnimation)
            }

            28 -> {
                val handler = target as CancelHandler
                val listener = ScreenHanderListener(handler, 1)
                (handler.cancelTarget as CancelTarget).register(listener)
            }

            else -> {
                val fragment = target as PrayerTimesFragment
                // 8 is View.GONE and 0 is View.VISIBLE: users whose "purchased" flag is set never
                // see the empty text, and it defaults to shown when the flag is absent.
                if (AppPreferences.getInstance().getBoolean("purchased", false)) {
                    fragment.getBinding().emptyText.visibility = 8
                } else {
                    fragment.getBinding().emptyText.visibility = 0
                }
            }
        }
    }
}
