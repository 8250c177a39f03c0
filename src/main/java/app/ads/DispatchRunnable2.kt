/*
 * Runs deferred work: each instance captures an integer kind and two untyped values, and run()
 * casts those values to whatever that kind expects and performs one action with them. The kinds do
 * not depend on one another and share no state. Each branch reads only its two captured values and
 * the objects reachable from them. A kind paired with values of the wrong type fails at the cast
 * when run() executes, not when the instance is built.
 */
package app.ads

import adsdk.AdLoader

import audio.AudioEventTask
import audio.AudioEvents
import audio.AudioRenderer
import audio.AudioTrackInfo

import auth.User

import client.StoreClient

import collect.ListBuilder

import common.ClipProperties
import common.StateSnapshot

import dates.GregorianDate

import editing.EditTask
import editing.EditedItem
import editing.ExportController
import editing.ExportListener
import editing.ExportSession
import editing.ItemSequence
import editing.PaidEventCallback

import errors.ErrorCode
import errors.StoreException

import events.EventAction

import fonts.FontRequestCallback

import holders.Holder

import local.LocalStore
import local.Reference
import local.StartTask
import local.TargetData
import local.ViewChanges

import media.SourceInfo

import model.DocKey

import monetization.AdGate

import mutation.Batch
import mutation.Change

import notify.PendingIntentBuilder

import app.compass.media.AudioPlayer
import player.Counters
import player.HolderSnapshot
import player.PlaybackInfo
import player.PlayerException
import player.PlayerMessage
import player.PlaylistTimeline

import remote.EventHub
import remote.EventRelay
import remote.Task
import remote.TaskRunner

import sorted.SortedKeySet

import source.SessionHandler
import source.SourceHost

import sync.PlaybackUpdate

import tracks.TrackHolder
import tracks.TrackView

import transition.ViewTagger

import util.Checks
import util.StateSource
import util.TaskQueue
import util.Units
import util.ValueConsumer

import widget.LineCountTextView

import work.SerialQueue

import wrap.SequenceBuilder
import wrap.Wrapper

import youtube.PlayerBridge
import youtube.PlayerError

import android.app.job.JobParameters
import android.graphics.Typeface
import android.location.Location
import android.util.Log
import android.view.View

import com.example.compass.activities.MapsCompass
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.activities.SeharAftarTimeActivity
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.now
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.ByteString
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError

import java.util.Arrays

// Runs one of several deferred actions, selected by kind, on the two captured values.
class DispatchRunnable2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Any kind not matched from 0 to 28, including negatives, falls to the final branch, which
     * treats first as a player bridge and second as a player error.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val set = first as StringHandler
                val topic = second as String
                StringHandler.handle(set, topic)
            }
            1 -> {
                val nativeEventQueue = first as ViewTagger
                val array = second as Array<View>
                // A key of -1 turns that step off. When both keys are set, every view is first
                // stamped with the current nanoTime under one key, and only then has the other key
                // cleared.
                if (nativeEventQueue.timeTagKey != -1) for (i in array) i.setTag(nativeEventQueue.timeTagKey, System.nanoTime())
                if (nativeEventQueue.clearTagKey != -1) for (i in array) i.setTag(nativeEventQueue.clearTagKey, null)
            }
            // Takes a snapshot of the state source and publishes it to the relay's sink.
            2 -> (first as EventRelay).run { sink.publish(StateSnapshot.from(second as StateSource)) }
            // The holder's base must be an EventHub, and the snapshot is dispatched as given.
            3 -> ((first as Holder).base as EventHub).output.dispatch(second as StateSnapshot)
            // Any Exception from the task goes to the runner's onFailure instead of propagating,
            // but Errors still propagate.
            4 -> (first as TaskRunner).run { try { (second as Task).run() } catch (exception: Exception) { onFailure(exception) } }
            5 -> {
                val _this = first as AudioPlayer
                val event = second as PlaybackUpdate
                // Each update acknowledges some pending operations and counts them down. For
                // example, 3 pending minus 2 acks leaves 1, so the info in this update is not
                // applied yet.
                _this.pendingAcks -= event.acks
                val remaining = _this.pendingAcks
                // Discontinuity flags build up across updates until the count reaches zero, so an
                // earlier discontinuity survives a later update that has none. The most recent
                // reason wins.
                if (event.hasDiscontinuity) {
                    _this.pendingReason = event.discontinuityReason
                    _this.hasPendingDiscontinuity = true
                }
                // The new info is applied only when every pending operation has been acknowledged.
                if (remaining == 0) {
                    val timeline = (event.info as PlaybackInfo).timeline
                    // Going from a non-empty timeline to an empty one resets the masking index and
                    // masking position.
                    if (!_this.info.timeline.isEmpty() && timeline.isEmpty()) {
                        _this.maskingIndex = -1
                        _this.maskingPositionMs = 0L
                    }
                    // The playlist timeline holds one child timeline per holder. The state check
                    // throws when the counts differ; otherwise holder i receives child i.
                    if (!timeline.isEmpty()) {
                        val list = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        Checks.checkState(list.size == _this.holders.size)
                        for (i in list.indices) (_this.holders[i] as HolderSnapshot).timeline = list[i]
                    }
                    // Keeps this initial value unless a real change of period or start position is
                    // found below.
                    var positionDiscontinuityTimeUs = -9223372036854775807L
                    var isInitialDiscontinuity = false
                    if (_this.hasPendingDiscontinuity) {
                        // A pending discontinuity counts only if the period or the start position
                        // actually changed. For example, the same period with start 5000 against a
                        // current position of 5000 gives false.
                        isInitialDiscontinuity = (event.info as PlaybackInfo).periodId != _this.info.periodId || (event.info as PlaybackInfo).startPositionUs != _this.info.positionUs
                        if (isInitialDiscontinuity) {
                            if (!timeline.isEmpty() && !(event.info as PlaybackInfo).periodId.isAd()) {
                                // Fills the player's period, whose offset is added to the start position
                                timeline.getPeriod((event.info as PlaybackInfo).periodId.uid, _this.period)
                                positionDiscontinuityTimeUs = (event.info as PlaybackInfo).startPositionUs + _this.period.offsetUs
                            } else positionDiscontinuityTimeUs = (event.info as PlaybackInfo).startPositionUs
                        }
                    }
                    // Cleared so the next round of acknowledgements begins with no pending
                    // discontinuity.
                    _this.hasPendingDiscontinuity = false
                    _this.updateInfo(event.info as PlaybackInfo, 1, isInitialDiscontinuity, _this.pendingReason, positionDiscontinuityTimeUs, -1, false)
                }
            }
            6 -> {
                val message = second as PlayerMessage
                try {
                    // Entering and leaving the message's monitor makes delivery wait for any
                    // thread that currently holds that lock.
                    synchronized(message) {}
                    try {
                        // markProcessed(true) sits in finally, so the message is marked processed
                        // even when handleMessage throws.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (error: PlayerException) {
                    // A PlayerException is logged and then rethrown wrapped in a RuntimeException,
                    // so it surfaces on this thread.
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            // Posts a callback that wraps this builder and the edit task onto the builder's queue.
            7 -> (first as PendingIntentBuilder).run {
                val task = second as EditTask
                (queue as TaskQueue).post(-1, PaidEventCallback(0, this, task))
            }
            8 -> (first as ExportListener).run {
                // Builds the received list and appends it to the controller's result. Only labels
                // that are non-null replace the existing ones.
                val built = (second as ListBuilder).build()
                val firstLabel = labels.left as String?
                val secondLabel = labels.right as String?
                val controller = owner.controller as ExportController
                controller.result.items.addAll(built)
                val result = controller.result
                if (firstLabel != null) result.firstLabel = firstLabel
                if (secondLabel != null) result.secondLabel = secondLabel
                // Clears the pending reference before the state machine moves on.
                controller.pending = null
                // Each call advances the controller one step: states 1, 2, 3 and 5 are set to 2,
                // 3, 4 and 6. State 6 sets the result status to 1 and completes, and any other
                // state completes directly.
                when (controller.state) {
                    1 -> {
                        controller.state = 2
                        val composition = controller.composition
                        val builder = composition.toBuilder()
                        val sequences = ArrayList<Any?>()
                        // Rebuilds every sequence with each item marked as edited. Only the first
                        // item of each sequence gets a rebuilt clip.
                        for (i in 0 until composition.sequences.size) {
                            val items = (composition.sequences.get(i) as ItemSequence).items
                            val editedItems = ArrayList<Any?>()
                            for (j in 0 until items.size) {
                                val item = items.get(j) as EditedItem
                                val editor = item.toEditor()
                                if (j == 0) {
                                    val media = item.media
                                    val clipBuilder = media.clip.toBuilder()
                                    val clip = media.clip
                                    val start = Units.toMicros(0L) + clip.startMs
                                    clipBuilder.setStartMs(Units.toMillis(start))
                                    val newClip = clipBuilder.build()
                                    val mediaBuilder = media.toBuilder()
                                    mediaBuilder.setClip(newClip)
                                    editor.setMedia(mediaBuilder.build())
                                }
                                editor.edited = true
                                editedItems.add(editor.build())
                            }
                            sequences.add(SequenceBuilder(editedItems).build())
                        }
                        builder.setSequences(sequences)
                        builder.build()
                        val session = controller.session
                        // The session must be in state 1 before it moves to 2; otherwise
                        // checkState throws.
                        Checks.checkState(session.state == 1)
                        session.state = 2
                        throw NullPointerException()
                    }
                    2 -> {
                        controller.session = null
                        controller.state = 3
                        val defaultStart = ExportSession.defaultStart
                        throw NullPointerException()
                    }
                    3 -> {
                        controller.state = 4
                        throw NullPointerException()
                    }
                    5 -> {
                        controller.state = 6
                        val composition = controller.composition
                        Checks.checkNotNull(composition)
                        val item = (composition.sequences.get(0) as ItemSequence).items.get(0) as EditedItem
                        Checks.checkNotNull(null as Any?)
                        val clip: ClipProperties = item.media.clip
                        throw NullPointerException()
                    }
                    6 -> {
                        result.status = 1
                        ExportController.complete(controller)
                    }
                    else -> ExportController.complete(controller)
                }
            }
            9 -> (first as MapsCompass).run {
                // Clears the waiting flag first. The ad loader is enabled only when the remote
                // config says to show, the gate is not restricted and consent was given.
                awaitingLocation = false
                if (remoteConfig?.show == true) {
                    val tracker = AdGate.tracker
                    if (!AdGate.isRestricted() && GlobalVariables.adConsented) AdLoader.getInstance().enabled = true
                }
                // A non-null location is stored globally and then used to set up the map and
                // compass. A null location shows a toast and closes the activity.
                val location = second as Location?
                if (location != null) {
                    App_Utilities.location = location
                    Log.d("map_2", "per")
                    initMap()
                    initCompass()
                } else {
                    App_Utilities.showToast(this, "Failed to get location, please try again")
                    finish()
                }
            }
            10 -> (second as NearbyMosquesActivity).run {
                // The order of values is the reverse of kind 9: the location is first and the
                // activity is second.
                val location = first as Location?
                if (location != null) {
                    App_Utilities.location = location
                    fetchNearbyMosques(location)
                } else {
                    App_Utilities.showToast(this, "Failed to get location, please try again")
                    finish()
                }
            }
            11 -> (second as SeharAftarTimeActivity).run {
                val location = first as Location?
                if (location != null) {
                    App_Utilities.location = location
                    loadPrayerTimes()
                }
            }
            12 -> (first as AudioEvents).run {
                // Entering and leaving the counters' monitor waits for any current holder of that
                // lock before the event is sent.
                synchronized(second as Counters) {}
                val version = Units.version
                val collector = listener.player.collector
                // The event time is taken for the session the queue is currently reading.
                collector.send(
                    collector.eventTimeFor(collector.queue.readingId as SessionHandler),
                    1013,
                    EventAction(9),
                )
            }
            13 -> {
                val handler = (first as Wrapper).target as AudioRenderer
                val parseJsonBlock = handler.events
                val looperHandler = parseJsonBlock.handler
                // The track info is posted only when the renderer's event block has a handler;
                // otherwise it is dropped.
                if (looperHandler != null) {
                    looperHandler.post(AudioEventTask(parseJsonBlock, second as AudioTrackInfo, 2))
                }
            }
            14 -> (first as FontRequestCallback).onTypeface(second as Typeface)
            15 -> (first as StoreClient).run {
                com.facebook.appevents.g_2.O(syncEngine != null, "SyncEngine not yet initialized")
                val user = second as User
                com.facebook.appevents.i_2.Z("FirestoreClient", "Credential changed. Current user: %s", 1, user.uid)
                val engine = syncEngine
                // Whether the user really changed decides all the work inside the if. The new user
                // is stored in either case.
                val equals = engine.currentUser == user
                engine.currentUser = user
                if (!equals) {
                    val tasks = engine.writeTasks
                    // Every waiting write completion source is failed with a cancellation
                    // exception. The map is then cleared so that no source is failed twice.
                    for (entry in tasks.entries) {
                        for (source in entry.value as List<TaskCompletionSource<*>>) {
                            val code = ErrorCode.CANCELLED
                            val error = StoreException("'waitForPendingWrites' task is cancelled due to User change.")
                            com.facebook.appevents.g_2.O(code != ErrorCode.OK, "A FirebaseFirestoreException should never be thrown for OK")
                            source.setException(error)
                        }
                    }
                    tasks.clear()
                    val store = engine.localStore
                    // Batches are read before and after the user switch, so documents touched by
                    // the mutations of either user are emitted again.
                    val before = store.mutations.allBatches()
                    store.handleUserChange(user)
                    val persistence = store.persistence
                    // The index manager starts before the mutation queue, each in its own
                    // transaction.
                    persistence.runTransaction(StartTask(store, 0), "Start IndexManager")
                    persistence.runTransaction(StartTask(store, 1), "Start MutationQueue")
                    val after = store.mutations.allBatches()
                    // Collects the keys touched by the batches seen before and after the user change
                    var keys = DocKey.emptyKeySet
                    // insert returns the set that is assigned back, so keys gathers the union over
                    // both lists of batches, and a duplicate key adds nothing.
                    for (batches in Arrays.asList(before, after)) {
                        for (batch in batches) {
                            for (change in (batch as Batch).changes as ArrayList<Change>) keys = keys.insert(change.key)
                        }
                    }
                    engine.emitChanges(store.documents.getAll(keys), null)
                }
                val stream = engine.remoteStore
                // The streams are restarted whenever they are running, even if the user is
                // unchanged.
                if (stream.isRunning) {
                    com.facebook.appevents.i_2.Z("RemoteStore", "Restarting streams for new credential.", 1)
                    stream.restartStreams()
                }
            }
            16 -> {
                val entries = (first as TrackHolder).state.entries
                // Renders the view from the holder's current state entries.
                TrackView.render(second as TrackView, entries)
            }
            17 -> LevelPlayNativeAd.e(first as LevelPlayNativeAd, second as IronSourceError)
            18 -> (first as ValueConsumer).accept(second)
            19 -> (first as SourceHost).run {
                handleSource(second as SourceInfo)
            }
            20 -> (first as LocalStore).run {
                val store = mutations
                // Stores the new stream token on the mutation queue and then persists its
                // metadata.
                store.streamToken = second as ByteString
                store.saveMetadata()
            }
            21 -> (first as LocalStore).run {
                // Each view change is applied to the reference sets in turn, in list order.
                for (changes in second as ArrayList<ViewChanges>) {
                    val targetId = changes.targetId
                    val added = changes.added
                    val refs = references
                    // Added keys are inserted into both sorted reference sets. insert returns the
                    // set that is assigned back.
                    for (key in added) {
                        val documentKey = Reference(key as DocKey, targetId)
                        refs.byKey = (refs.byKey as SortedKeySet).insert(documentKey)
                        refs.byTarget = (refs.byTarget as SortedKeySet).insert(documentKey)
                    }
                    val removed = changes.removed
                    // Removed keys are first reported to the persistence reference delegate and
                    // then dropped from both sets.
                    for (key in removed) persistence.referenceDelegate().removeReference(key as DocKey)
                    for (key in removed) {
                        val documentKey = Reference(key as DocKey, targetId)
                        refs.byKey = (refs.byKey as SortedKeySet).remove(documentKey)
                        refs.byTarget = (refs.byTarget as SortedKeySet).remove(documentKey)
                    }
                    // Only changes that did not come from cache update the target. It is copied
                    // with its current version in both version fields and stored in the map, and
                    // it is written to the target cache only when shouldPersist agrees.
                    if (!changes.fromCache) {
                        val remoteActiveTarget = targets.get(targetId) as TargetData?
                        com.facebook.appevents.g_2.O(remoteActiveTarget != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        val version = remoteActiveTarget!!.version
                        val updatedRemoteEvent = TargetData(remoteActiveTarget.target, remoteActiveTarget.targetId, remoteActiveTarget.sequence, remoteActiveTarget.purpose, version, version, remoteActiveTarget.token, remoteActiveTarget.count)
                        targets.put(targetId, updatedRemoteEvent)
                        if (LocalStore.shouldPersist(remoteActiveTarget, updatedRemoteEvent, null)) {
                            targetCache.updateTarget(updatedRemoteEvent)
                        }
                    }
                }
            }
            // Passes the view's current line count to the captured function.
            22 -> (second as LineCountTextView).run { (first as Function1<Any?, Any?>).invoke(getLineCount()) }
            23 -> (first as JobInfoSchedulerService).run {
                // Finishes the job and passes false, so no reschedule is asked for.
                jobFinished(second as JobParameters, false)
            }
            24 -> {
                val callback = first as Runnable
                val timedContext = second as SerialQueue
                // The queue advances to its next item even when the callback throws.
                try {
                    callback.run()
                } finally {
                    timedContext.next()
                }
            }
            25 -> (second as PrayerTimesFragment).run {
                Log.d("0_9", "2")
                val location = first as Location?
                if (location != null) {
                    App_Utilities.location = location
                    binding.spinner.setVisibility(View.VISIBLE)
                    binding.summaryText.setVisibility(View.VISIBLE)
                    binding.bottomPanel.setVisibility(View.GONE)
                    // Recalculates with the stored location for today's date.
                    viewModel.calculatePrayerTimes(App_Utilities.location, GregorianDate.now())
                } else binding.bottomPanel.setVisibility(View.VISIBLE)
            }
            26 -> (first as PlayerBridge).run {
                // Kinds 26 and 27 walk the owner's listeners and fetch the instance once per
                // listener, but never call the listener.
                for (i in owner.getListeners()) {
                    owner.getInstance()
                }
            }
            27 -> (first as PlayerBridge).run {
                for (i in owner.getListeners()) {
                    owner.getInstance()
                }
            }
            28 -> (first as PlayerBridge).run {
                // Each listener receives the instance and the video id string.
                for (i in owner.getListeners()) i.onVideoId(owner.getInstance(), second as String)
            }
            else -> (first as PlayerBridge).run {
                // Every listener receives the instance and the error.
                for (i in owner.getListeners()) i.onError(owner.getInstance(), second as PlayerError)
            }
        }
    }
}
