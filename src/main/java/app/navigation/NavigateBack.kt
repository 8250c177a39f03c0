package app.navigation

import androidx.fragment.app.Fragment
import util.DbUtil

/**
 * Goes back one screen in the fragment's navigation graph; a fragment outside a nav host, or a
 * back stack that cannot pop, is left as it is (the failure is logged).
 */
fun Fragment.navigateBackSafely() {
    DbUtil.popBack(this)
}
