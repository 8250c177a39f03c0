package menu

import android.view.MenuItem

/** Told when an item of a popup's menu is chosen (a: true when handled) and when the menu's mode changes (b). */
interface MenuCallback {
    fun a(menu: ActionMenu, menuItem: MenuItem): Boolean

    fun b(menu: ActionMenu)
}
