package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

/**
 * The sheet's view as the behavior holds it (its viewRef field, which the material library keeps
 * package-private), or null before the behavior is laid out.
 */
@Suppress("UNCHECKED_CAST")
internal fun BottomSheetBehavior<*>.viewRef(): WeakReference<View>? =
    runCatching {
        BottomSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(this)
    }.getOrNull() as WeakReference<View>?

@Suppress("UNCHECKED_CAST")
internal fun SideSheetBehavior<*>.viewRef(): WeakReference<View>? =
    runCatching {
        SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(this)
    }.getOrNull() as WeakReference<View>?
