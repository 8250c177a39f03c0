/*
 * Serves the clickable controls of the reading settings sheet and picks its behaviour by type.
 * Types 0 and 1 open popup menus for tafseer and translation language, 2 dismisses the sheet, and
 * 3 or any other value switches between the two reading modes. Each popup pre-checks the current
 * choice and hands clicks to MenuItemClickListener, whose type number is the opposite of this one
 * (the tafseer menu uses 1, the translation menu uses 0). The mode branches restyle the icons and
 * containers, pass the flag under "isReadMode" and raise the sheet's fontChanged flag.
 */
package app.quran.settings

import app.compass.analytics.AppComposeUtils
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.example.compass.R
import prefs.AppPreferences

class ReaderClickListener(val fragment: ReadingSettingsSheet, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {

                // The popup is anchored to the clicked view, so it opens beside the tapped row.
                val popupMenu = PopupMenu(fragment.requireContext(), v)
                val menu = popupMenu.menu
                // These ids are what MenuItemClickListener passes under "tafseerKey", so
                // renumbering them changes the values written. All items share order 0, so they
                // appear in the order added.
                menu.add(Menu.NONE, 1, 0, "English")
                menu.add(Menu.NONE, 2, 0, "Arabic")
                menu.add(Menu.NONE, 3, 0, "Bengali")
                menu.add(Menu.NONE, 4, 0, "Urdu")
                menu.add(Menu.NONE, 5, 0, "Russia")

                // Mark the saved tafseer language as checked
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    // An item must be checkable or setting isChecked has no visible effect.
                    menuItem.isCheckable = true
                    // The id is compared with T("tafseerKey", 1), so when no earlier value exists,
                    // item 1 is the one checked.
                    if (menuItem.itemId == AppPreferences.store().T(
                            "tafseerKey",
                            1
                        )
                    ) {
                        menuItem.isChecked = true
                    }
                }

                // Type 1 selects the tafseer branch of MenuItemClickListener.
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(fragment, 1))
                popupMenu.show()

            }

            1 -> {

                val popupMenu = PopupMenu(fragment.requireContext(), v)
                val menu = popupMenu.menu
                // These ids must match the id-to-code table in MenuItemClickListener, or the
                // checked item and the written code drift apart.
                menu.add(Menu.NONE, 1, 0, "English")
                menu.add(Menu.NONE, 2, 0, "Indonesian")
                menu.add(Menu.NONE, 3, 0, "Bengali")
                menu.add(Menu.NONE, 4, 0, "Turkish")
                menu.add(Menu.NONE, 5, 0, "Urdu")
                menu.add(Menu.NONE, 6, 0, "Russia")

                // Mark the saved translation language as checked
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    menuItem.isCheckable = true
                    // The code from V is mapped back to an id, so "tr" gives 4. The default "en"
                    // and any unknown code fall to 1, leaving English checked.
                    if (menuItem.itemId == when (AppPreferences.store().V(
                            "quranTranslationKey",
                            "en"
                        )
                    ) {
                        "ur" -> {
                            5
                        }

                        "ru" -> {
                            6
                        }

                        "tr" -> {
                            4
                        }

                        "id" -> {
                            2
                        }

                        "bn" -> {
                            3
                        }

                        else -> {
                            1
                        }
                    }
                    ) {
                        menuItem.isChecked = true
                    }
                }

                // Type 0 selects the translation branch of MenuItemClickListener.
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(fragment, 0))
                popupMenu.show()
            }

            2 -> {
                fragment.dismiss()
            }

            3 -> {
                // Mode 1 is the read mode. Its event and the true flag below pair with the else
                // branch, which logs mode 2 and passes false.
                AppComposeUtils.trackEvent(null, "quran_scr_reading_mode_1")

                fragment.binding.readModeIcon.setImageResource(R.drawable.reading_mode_selected)
                fragment.binding.defaultModeIcon.setImageResource(R.drawable.reading_mode_unselected)
                fragment.binding.defaultModeContainer.setBackgroundResource(R.drawable.reading_option_selected_bg)
                fragment.binding.readModeContainer.setBackgroundResource(R.drawable.reading_option_unselected_bg)
                AppPreferences.store()
                    .d0("isReadMode", true)
                // The flag is raised on both mode switches, as the other listeners of the sheet
                // do.
                fragment.fontChanged = true
            }

            else -> {
                // Any type outside 0 to 3 lands here and selects the default mode.
                AppComposeUtils.trackEvent(null, "quran_scr_reading_mode_2")

                fragment.binding.defaultModeIcon.setImageResource(R.drawable.reading_mode_selected)
                fragment.binding.readModeIcon.setImageResource(R.drawable.reading_mode_unselected)
                fragment.binding.defaultModeContainer.setBackgroundResource(R.drawable.reading_option_unselected_bg)
                fragment.binding.readModeContainer.setBackgroundResource(R.drawable.reading_option_selected_bg)

                AppPreferences.store()
                    .d0("isReadMode", false)
                fragment.fontChanged = true
            }
        }
    }

}
