/*
 * Routes a click to one of nine actions chosen by the integer kind. The two untyped objects change
 * meaning with the kind: either a dialog paired with a fragment, or an adapter paired with the row
 * item it was bound to. Each branch casts first and second to the types it expects, so the caller
 * must pass the pair that matches the kind, or the cast throws ClassCastException on click.
 * Adapter branches forward the item to a callback the adapter holds, while dialog branches dismiss
 * the dialog and then act on the fragment.
 */
package app.home.callbacks

import app.adapters.CategoryLanguageDateAdapter
import app.adapters.MixedListAdapter
import app.adapters.MultiTypeListAdapter
import app.adapters.VerseAdapter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.example.compass.fragments.calendar.HijriCalendarFragment
import com.example.compass.models.LanguageModel
import com.example.compass.models.PrayerModel
import com.example.compass.models.quran.Verse
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import app.chapter.FavouriteEntity
import app.database.query.LastReadEntity
import app.permission.PermissionBottomSheet
import prefs.AppPreferences
import inappupdate.InAppUpdateConfirmationListener

// Click handlers bound to two objects, selected by kind.
class DialogClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {

    /**
     * Builds kind 8 and puts the arguments into the dialog-first order the primary constructor
     * uses; kind 8 itself is handled by the else branch of onClick.
     */
    constructor(fragment: HijriCalendarFragment, dialog: Dialog) : this(8, dialog, fragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = first as Dialog
                val fragment = second as HomeFragment
                dialog.dismiss()
                fragment.requestLocationPermission()
            }
            1 -> {
                val adapter = first as CategoryLanguageDateAdapter
                val item = second as LanguageModel
                // Records the chosen code on the adapter, persists it under the locale key and
                // hands it to the owner callback; notifyDataSetChanged then rebinds every row so
                // the selection shown moves to the new item.
                adapter.selectedDate = item.langCode
                AppPreferences.getInstance().putString("locale", item.langCode)
                val langCode = item.langCode
                (adapter.owner as Function1<Any?, Any?>).invoke(langCode)
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = first as MultiTypeListAdapter
                val data = second as LastReadEntity
                (adapter.listener as Function1<Any?, Any?>).invoke(data)
            }
            3 -> {
                val adapter = first as MixedListAdapter
                // The listener is read as nullable here, so with no listener set the click does
                // nothing.
                val data = second as FavouriteEntity
                (adapter.listener as Function1<Any?, Any?>?)?.invoke(data)
            }
            4 -> {
                val adapter = first as MixedListAdapter
                val data = second as PrayerModel
                (adapter.context as Function1<Any?, Any?>).invoke(data)
            }
            5 -> {
                val adapter = first as VerseAdapter
                val data = second as Verse
                adapter.onTafseerClick.invoke(data)
            }
            6 -> {
                val dialog = first as Dialog
                val callback = second as InAppUpdateConfirmationListener
                AllDialogs.onInAppUpdateConfirmed(dialog, callback, view)
            }
            7 -> {
                val dialog = first as Dialog
                val fragment = second as PermissionBottomSheet
                dialog.dismiss()
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Builds a package URI from this app's own package name, so the system
                        // settings screen opens this app's details page.
                        data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    }
                fragment.startActivity(intent)
            }
            else -> {
                // Reached by kind 8 and by any kind not listed above, so those kinds must also
                // pass a Dialog first and a HijriCalendarFragment second.
                val fragment = second as HijriCalendarFragment
                val dialog = first as Dialog
                // Save the chosen Hijri day offset and publish it
                AppPreferences.getInstance().putInt(fragment.pendingIndex, "hijri_diff")
                App_Utilities.getHijriDifferenceUpdated().value = fragment.pendingIndex.toLong()
                // The index is saved and published as a Long before the dialog closes.
                dialog.dismiss()
            }
        }
    }
}
