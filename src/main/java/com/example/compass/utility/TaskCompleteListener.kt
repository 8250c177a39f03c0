/*
 * Handles completion of a Play services Task by mode. Mode 0 goes to a review handler, mode 1 to
 * an asset pack status handler, mode 2 to a call that ignores the task, and any other mode merges
 * fetched remote config. The merge collects keys from the remote and default containers and
 * resolves each one, with remote winning over default. It then writes only the remote-sourced
 * values into the repository's config store, one blocking call at a time. The fetch timestamp is
 * set afterwards whether or not the task succeeded.
 */
package com.example.compass.utility

import android.app.Activity
import android.content.Intent
import android.util.Log
import cache.ResourceCache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import configvalues.ConfigValue
import configvalues.RemoteConfigValues
import coroutines.CoroutineLauncher
import extras.ExtraKey
import remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteConfigRepository
import repository.SetRawValueCoroutine
import kotlin.jvm.functions.Function1

class TaskCompleteListener(private val mode: Int, private val receiver: Any?, private val argument: Any?) : OnCompleteListener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any>) {
        when (mode) {
            0 -> App_Utilities.onReviewRequested(
                receiver as ExtraKey,
                argument as Activity,
                task
            )
            1 -> AssetManager.handlePackStatusResult(
                receiver as AssetManager,
                argument as Function1<Any?, Unit>,
                task
            )
            2 -> (receiver as com.google.firebase.messaging.h_2).a(argument as Intent)
            else -> {
                val firebaseRemoteConfigValue = receiver as RemoteConfigSource
                val remoteConfigRepository = argument as RemoteConfigRepository
                // A failed task skips the whole merge but still falls through to the log and
                // timestamp below.
                if (task.isSuccessful) {
                    val remoteConfig = firebaseRemoteConfigValue.configValues
                    // A set, so a key present in both containers is resolved only once.
                    val allKeys: MutableSet<String?> = HashSet()
                    val remote_container = remoteConfig.remoteContainer
                    allKeys.addAll(RemoteConfigValues.getKeys(remote_container))
                    val default_container = remoteConfig.defaultContainer
                    allKeys.addAll(RemoteConfigValues.getKeys(default_container))
                    val all_values: MutableMap<String?, ConfigValue> = HashMap()
                    // Example: a key with remote value "on" gets source 2, a key found only in the
                    // defaults gets source 1, and a key in neither is logged and gets "" with
                    // source 0.
                    for (key in allKeys) {
                        val from_remote = RemoteConfigValues.getString(remote_container, key)
                        if (from_remote != null) {
                            // Activation is recorded with the remote container's fetch time, and
                            // only for keys found there.
                            remoteConfig.recordActivation(key, remote_container.fetchTimeMillis())
                            all_values[key] = ConfigValue(from_remote, 2)
                            continue
                        }
                        val from_default = RemoteConfigValues.getString(default_container, key)
                        if (from_default != null) {
                            all_values[key] = ConfigValue(from_default, 1)
                        } else {
                            RemoteConfigValues.logMissing(key, "FirebaseRemoteConfigValue")
                            all_values[key] = ConfigValue("", 0)
                        }
                    }
                    // Only values that came from the remote side are written to the local store.
                    for ((key, value) in all_values) {
                        if (value.source == 2) {
                            val internal_key = key!!
                            val string_value = if (value.source == 0) "" else value.stringValue
                            val configStore = remoteConfigRepository.configStore
                            // runBlocking makes each store write finish before the next key is
                            // handled.
                            CoroutineLauncher.runBlocking(
                                kotlin.coroutines.h_2.a,
                                SetRawValueCoroutine(configStore, internal_key, string_value, null)
                            ) as ResourceCache
                        }
                    }
                }
                Log.d("RemoteConfigRepository", "fetchRemoteConfig: remote config fetched")
                val now = System.currentTimeMillis()
                // Updated even after a failed task.
                remoteConfigRepository.lastFetched.updateState(null, now)
            }
        }
    }
}
