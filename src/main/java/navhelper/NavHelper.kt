package navhelper

import androidx.fragment.app.Fragment
import util.DbUtil

/** Leaves the fragment's screen (back to the previous destination). */
fun closeScreen(fragment: Fragment) = DbUtil.popBack(fragment)
