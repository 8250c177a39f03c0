/*
 * Keeps one untyped value in the field a and implements several unrelated callback interfaces
 * around it. Each callback that reads a casts it to the type it needs, such as an Ad, a
 * CrashHandlerTask, an EntryRecorder, a menu item listener, a PageTurner, an AutofillManager or a
 * DefaultSettingsTransform. The constructor chosen therefore decides which methods can run, and a
 * method reached with another kind of value fails at its cast. Some constructors build the value
 * themselves: the app-id shared preferences, a dialog URI, or a map or main-looper handler.
 */
package com.bumptech.glide

import accessibility.ViewCommand
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import cache.CacheEntry
import cache.CacheKey
import cache.EntryCache
import com.example.compass.R
import com.example.compass.activities.RamazanAlarm
import com.facebook.internal.F_2
import com.facebook.s_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.core.content.ContextCompat
import crashlytics.CrashController
import crashlytics.CrashHandlerTask
import crashsettings.Settings
import crashsettings.SettingsJsonTransform
import emoji.EmojiLoader
import entries.EntryValue
import enums.EnumOrdinals
import fonts.EmojiInitCallback
import fonts.ImmutableBoolState
import handlers.BundleUtils
import app.ui.listeners.LocationResultHandler
import app.ui.listeners.SeharDateSetListener
import menu.ActionMenu
import menu.MenuCallback
import org.json.JSONException
import org.json.JSONObject
import pager.PageTurner
import recording.EntryRecorder
import rewarded.Ad
import settings.AttributionListener
import settings.DefaultSettingsTransform
import state.ComposeUtils
import state.MutableBooleanState
import support.SupportCallback
import app.lansalor.CourseDaoImpl
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

open class f_2 : EntryCache, ViewCommand, SupportCallback, MenuCallback, OnUserEarnedRewardListener, SuccessContinuation<Settings, Void> {
    /**
     * Nullable and mutable. Only the menu callback accepts null here, and every other cast of a
     * throws when a is null.
     */
    @JvmField
    var a: Any? = null

    constructor() {
        this.a = null
    }

    constructor(value: Any?) {
        this.a = value
    }

    /**
     * The RewardItem's type and amount are not read, so earning any reward only notifies the Ad's
     * reward listener.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val ad = this.a as Ad
        ad.rewardListener.onUserEarnedReward()
    }

    /**
     * Runs once settings have loaded. Null settings give an already completed task, so reports are
     * skipped without failing the chain. Otherwise exception-event logging and report sending both
     * start here, and the returned task finishes only after both have finished.
     */
    override fun then(settings: Settings?): Task<Void> {
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null as Throwable?)
            return Tasks.forResult(null)
        } else {
            val crashTask = this.a as CrashHandlerTask
            val controller = crashTask.controller
            val tasks = arrayOf<Task<*>>(
                CrashController.logAppExceptionEvents(crashTask.controller),
                controller.reportCoordinator.sendReports(controller.backgroundWorker.executor, null)
            )
            return Tasks.whenAll(*tasks)
        }
    }

    /**
     * Nothing is stored here, and the write goes only to the EntryRecorder in a. That is why h
     * always misses, d answers false for every key and the size stays 0.
     */
    override fun c(key: CacheKey, value: EntryValue, extras: Map<*, *>, timestamp: Long) {
        (a as EntryRecorder).recordEntry(key, value, extras, timestamp)
    }

    override fun h(key: CacheKey): CacheEntry? = null

    override fun d(key: CacheKey) = false

    override fun getSize(): Long = 0

    override fun clear() {
    }

    /**
     * The popup menu's item callback: a holds the menu's item click listener (the sehri/iftar
     * screen's SeharMonthsMenuListener), which handles the item. Without a listener the item is not
     * handled.
     */
    override fun a(menu: ActionMenu, menuItem: MenuItem): Boolean {
        val handler = this.a as PopupMenu.OnMenuItemClickListener?
        if (handler != null) {
            return handler.onMenuItemClick(menuItem)
        }
        return false
    }

    override fun b(menu: ActionMenu) {
    }

    override fun f(l: Long) {
    }

    /**
     * The next index comes from the view passed in, but the move is applied to the pager held by
     * a. It happens only while that pager takes user input, and the action is reported handled either
     * way.
     */
    override fun g(view: View): Boolean {
        val viewPager = view as ViewPager2
        // For example, if the passed pager is on page 4, the held pager is asked for page 5,
        // whatever page it shows itself.
        val nextItemIndex = viewPager.currentItem + 1
        val pageTurnerView = a as PageTurner
        val pageTurner = pageTurnerView.viewPager as ViewPager2
        if (pageTurner.isUserInputEnabled) {
            pageTurner.setCurrentItem(nextItemIndex)
        }
        return true
    }

    /**
     * notifyViewVisibilityChanged(View, int, boolean) exists only from API 27, so on older devices
     * the call is skipped without notice.
     */
    fun i(view: View, autofillId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (a as AutofillManager).notifyViewVisibilityChanged(view, autofillId, isVisible)
        }
    }

    /**
     * Only settings_version 3 gets the AttributionListener transform. Any other value, such as 2,
     * logs an error and falls back to DefaultSettingsTransform(0). A missing or non-numeric
     * settings_version makes getInt throw JSONException before any choice is made.
     */
    @Throws(JSONException::class)
    fun j(jsonSettings: JSONObject): Settings {
        val version = jsonSettings.getInt("settings_version")
        val transform: SettingsJsonTransform = if (version == 3) {
            AttributionListener()
        } else {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null as Throwable?
            )
            DefaultSettingsTransform(0)
        }
        return transform.buildFromJson(a as DefaultSettingsTransform, jsonSettings)
    }

    /**
     * When the loader reports load state 1, the result is a fixed true state. Otherwise a false
     * mutable state is returned and is also handed, with this object, to an EmojiInitCallback
     * registered on the loader.
     */
    fun e(): MutableBooleanState {
        val emojiLoader = EmojiLoader.get()
        return if (emojiLoader.getLoadState() == 1) {
            ImmutableBoolState(true)
        } else ComposeUtils.mutableStateOf(false)
            .also {
                emojiLoader.registerInitCallback(EmojiInitCallback(it, this))
            }
    }

    constructor(context: Context) {
        // The preferences become a, and the emptiness check and clear below both lock on this
        // object.
        val preferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.a = preferences
        val noBackupDir = ContextCompat.getNoBackupFilesDir(context)
        val persistedFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // A newly created marker file with stored state means the app was restored from a backup
        if (!persistedFile.exists()) {
            try {
                // createNewFile returns false if the file appeared meanwhile. State is cleared
                // only when this call created the file and the preferences held at least one
                // entry.
                if (persistedFile.createNewFile() && !synchronized(this) { preferences.all.isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        // commit writes synchronously, so the cleared state is stored before the
                        // constructor returns.
                        preferences.edit().clear().commit()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    val message = e.message
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: $message")
                }
            }
        }
    }


    constructor(actionName: String, parameters: Bundle?) {
        val fbDialogName =
            parameters ?: Bundle()
        // Each value from EnumOrdinals.values(2) maps 1 to context_choose and 2 to
        // join_tournament, and any other value throws. A matching action name passes fb.gg and
        // /dialog/<action> to F_2.a. Any other name passes F_2.p() and s_2.e() followed by
        // /dialog/<action>.
        val uri =
            when(actionName) {
                in (EnumOrdinals.values(2).map {
                    when(it) {
                        1 -> {
                            "context_choose"
                        }
                        2 -> {
                            "join_tournament"
                        }
                        else -> throw NullPointerException()
                    }
                }) -> {
                    F_2.a(
                        String.format(
                            "%s",
                            "fb.gg"
                        ),
                        "/dialog/$actionName",
                        fbDialogName
                    )
                }
                else -> {
                    F_2.a(
                        F_2.p(),
                        s_2.e() + "/dialog/" + actionName,
                        fbDialogName
                    )
                }
            }
        this.a = uri
    }

    // Mode 15 holds a concurrent map; any other mode holds a handler on the main looper
    constructor(mainLooper: Int) {
        // Only exactly 15 selects the map, so 0 or 14 both give the main-looper handler.
        a = if (mainLooper == 15) {
            ConcurrentHashMap<Any, Any>()
        } else {
            BundleUtils.createAsync(
                Looper.getMainLooper(),
            )
        }
    }
}
