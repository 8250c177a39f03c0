package pager

import android.view.View

/** Accessibility actions of a pager: [viewPager] is the pager the actions move. */
class PageTurner(@JvmField val viewPager: View)
