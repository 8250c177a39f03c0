/*
 * Drives the soft keyboard and input-method connections for one host view. Keyboard and input
 * requests are not applied at once: they are queued as commands, and one update runnable is
 * scheduled on a Choreographer-based executor, so requests made before it runs share a single
 * pass. Value changes arrive through g, which pushes the new value to every live connection,
 * clears the cached layout fields in inputState, then updates the IME selection, restarts input,
 * or sends extracted text plus selection. f writes those same layout fields, and both g and f lock
 * on inputState.c. b stores the value and callbacks, and c swaps the callbacks back to fixed b_2
 * defaults.
 */
package app.textinput

import R.E_2
import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import c1.H_2
import c1.J_2
import com.facebook.internal.l_2
import f0.i0_2
import app.textinput.b_2
import app.textinput.c_2
import app.textinput.j_2
import app.textinput.p_2
import app.textinput.q_2
import app.textinput.w_2
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

class TextInputSession(

    private val view: View,
    state: S0.A_2,
) : p_2 {

    private var isInputStarted = false
    /**
     * Pixel copy of the last rectangle passed to d; c clears it.
     */
    private var cursorRect: Rect? = null

    override fun e() {

        // Only queued; the keyboard changes when the scheduled update runs.
        enqueueCommand(w_2.HideKeyboard)
    }

    override fun h() {

        enqueueCommand(w_2.ShowKeyboard)
    }

    override fun g(old: TextFieldValue?, new: TextFieldValue) {

        // Selection or composition differs from the value currently held by this session.
        val shouldSendCursorUpdates = !(J_2.a(textFieldValue.selection, new.selection) &&
            textFieldValue.composition == new.composition)

        // Must come after the comparison above, which reads the previous value.
        textFieldValue = new

        for (ref in connections) {
            ref.get()?.d = new
        }

        // Clears layout data stored by f, using the same lock so a concurrent f cannot leave
        // half-written fields.
        synchronized(inputState.c) {
            inputState.j = null
            inputState.l = null
            inputState.k = null
            inputState.m_3 = b_2.f
            inputState.n = null
            inputState.o = null
        }

        // Equality covers text, selection and composition, so this branch only reports a selection
        // the session held differently, without restarting input.
        if (old == new) {
            if (shouldSendCursorUpdates) {
                (imeHolder.c.value as InputMethodManager).updateSelection(
                    imeHolder.b as View,
                    J_2.e(new.selection),
                    J_2.d(new.selection),
                    textFieldValue.composition?.let { J_2.e(it.a) } ?: -1,
                    textFieldValue.composition?.let { J_2.d(it.a) } ?: -1
                )
            }

            return
        }

        // Restart input when the text changed, or when only the composition changed.
        if (old != null && (
                old.text.b != new.text.b || J_2.a(
                    old.selection, new.selection
                ) && old.composition != new.composition
                )
        ) {

            (imeHolder.c.value as InputMethodManager).restartInput(
                imeHolder.b as View
            )
        } else {
            // Reached when old is null, or when the text is equal and either the selection moved
            // or the composition is unchanged, e.g. "ab" with the cursor moving from 0 to 1.
            for (ref in connections) {
                // References already collected are skipped.
                val handle = ref.get() ?: continue
                val updatedValue = textFieldValue

                if (handle.h) {
                    // The connection is still active, so the IME can be notified of the change.
                    handle.d = updatedValue

                    // Extracted text is only sent when the connection monitors it.
                    if (handle.f) {
                        (imeHolder.c.value as InputMethodManager).updateExtractedText(
                            imeHolder.b as View,
                            handle.e,
                            f5.g_2.B(updatedValue)
                        )
                    }

                    // -1 for both ends tells the input method there is no composing region.
                    val composition = updatedValue.composition
                    val compositionStart = composition?.let { J_2.e(it.a) } ?: -1
                    val compositionEnd = composition?.let { J_2.d(it.a) } ?: -1

                    val selection = updatedValue.selection
                    val selectionStart = J_2.e(selection)
                    val selectionEnd = J_2.d(selection)

                    (imeHolder.c.value as InputMethodManager).updateSelection(
                        imeHolder.b as View,
                        selectionStart,
                        selectionEnd,
                        compositionStart,
                        compositionEnd
                    )
                }

            }
        }
    }

    override fun a() {

        enqueueCommand(w_2.StartInput)
    }

    /**
     * The value and callbacks are stored before StartInput is queued, so they are already in place
     * when the update runs.
     */
    override fun b(
        value: TextFieldValue,
        imeAction: j_2,
        onEditCommand: A.j_2,
        onImeAction: E_2?
    ) {

        isInputStarted = true
        textFieldValue = value
        this.imeAction = imeAction
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction
        enqueueCommand(w_2.StartInput)
    }

    /**
     * Callbacks become fixed b_2 values and the rectangle is dropped before StopInput is queued.
     */
    override fun c() {

        isInputStarted = false

        this.onEditCommand = b_2.j
        this.onImeAction = b_2.k
        this.cursorRect = null

        enqueueCommand(w_2.StopInput)
    }

    /**
     * Notify the IME about the changed focused rectangle.
     */
    override fun d(focusedRect: y0.c_2) {

        this.cursorRect = Rect(
            Me.c_2.b(focusedRect.a),
            Me.c_2.b(focusedRect.b),
            Me.c_2.b(focusedRect.c),
            Me.c_2.b(focusedRect.d)
        )

        // Request rectangle only if there aren't any InputConnection created from the host View yet.
        if (connections.isEmpty()) {
            // A copy is passed so the stored cursorRect is not shared with the view.
            cursorRect?.let { rect -> view.requestRectangleOnScreen(Rect(rect)) }
        }
    }

    override fun f(
        value: TextFieldValue,
        mapping: G2.j_2,
        layoutResult: H_2,
        callback: A.J_2,
        innerBounds: y0.c_2,
        outerBounds: y0.c_2
    ) {

        // Same lock as g, which clears these six fields.
        synchronized(inputState.c) {
            inputState.j = value
            inputState.l = mapping
            inputState.k = layoutResult
            inputState.m_3 = callback
            inputState.n = innerBounds
            inputState.o = outerBounds
            if (inputState.e || inputState.d) {
                inputState.a()
            }
        }
    }

    /**
     * Its c.value is used as the InputMethodManager and its b as the target View in every IME
     * call.
     */
    private val imeHolder =
        V7.c_2(view)

    private val executor: Executor = H2.y_2(
        Choreographer.getInstance(),
        2
    )

    private var onEditCommand: kotlin.jvm.internal.q_2 = b_2.h
    private var onImeAction: kotlin.jvm.internal.q_2? = b_2.i

    private var textFieldValue: TextFieldValue = TextFieldValue(
        text = "",
        selection = J_2.b
    )

    private var imeAction: j_2 = j_2.g

    /**
     * Weak references, so this list does not keep connections alive; g and d read it.
     */
    private val connections = ArrayList<WeakReference<q_2>>()

    private val inputState = c_2(state, imeHolder)
    /**
     * Non-null means an update runnable has been handed to the executor.
     */
    private var scheduledUpdate: l_2? = null
    private val pendingCommands = h0.e_2(arrayOfNulls<w_2>(16))

    /**
     * Every command is kept in pendingCommands, but a runnable is scheduled only if none is
     * recorded, so calling h then e before it runs queues two commands with one runnable.
     */
    private fun enqueueCommand(command: w_2) {

        pendingCommands.b(command)
        if (scheduledUpdate == null) {
            val update = l_2(this, 22)
            executor.execute(update)
            scheduledUpdate = update
        }
    }

    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE, i0_2(this, 5))
}
