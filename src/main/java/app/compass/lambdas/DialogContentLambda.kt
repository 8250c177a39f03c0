/*
 * Adapts two composable dialog bodies to a two-argument callback: the course constructor sets kind
 * 0 and shows course details with a lock flag and click handler, and the dismiss constructor sets
 * kind 1 and passes the flag and both actions on.
 */
package app.compass.lambdas

import app.compass.handlers.CompassDismissAction
import com.elrino.learning.model.Course
import coursedetail.CourseDetailsHolder
import runtime.ComposeHelpers
import runtime.UiComposer
import kotlin.Unit

class DialogContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int,
    @JvmField val payload: Any?,
    @JvmField val callback: () -> Unit
) : (Any?, Any?) -> Unit {

    constructor(course: Course, isLocked: Boolean, onClick: () -> Unit, changed: Int) :
            this(0, isLocked, changed, course, onClick)

    constructor(
        isElectric: Boolean, onDismiss: CompassDismissAction, onCheckIn: CompassDismissAction,
        changed: Int
    ) : this(1, isElectric, changed, onDismiss, onCheckIn)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as UiComposer
        when (kind) {
            // Both branches pass the caller's changed bits, with the lowest bit set, through
            // updateFlags.
            0 -> CourseDetailsHolder.content(payload as Course, flag, callback, composer, ComposeHelpers.updateFlags(changed or 1))
            else -> com.bumptech.glide.d_2.e(flag, payload as CompassDismissAction, callback as CompassDismissAction, composer, ComposeHelpers.updateFlags(changed or 1))
        }
    }
}
