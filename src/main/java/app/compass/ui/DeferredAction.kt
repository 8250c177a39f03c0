/*
 * Packs many unrelated zero-argument callbacks into one Function0. invoke branches on kind and
 * casts target and argument to the types that branch needs, so a mismatched pairing fails with
 * ClassCastException only when invoked. Kinds 1, 2 and 10 and any unmatched kind share one factory
 * lookup and differ only in the fallback fragment type.
 */
package app.compass.ui

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.collection.ScatterSet
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.elrino.learning.fragments.chapter.ChapterQuizFragment
import com.example.compass.fragments.AyatFragment
import com.example.compass.fragments.QuranFragment
import com.example.compass.ui.screen.compass.CompassFragment
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment
import com.example.compass.ui.screen.melrifen.home.MelriFenFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payload.Payload
import app.compass.handlers.CompassViewModel

// Runs one of several deferred actions, chosen by kind, on the captured target and argument.
class DeferredAction(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Launches settleSheet in the argument scope only when the draggable state's call with
        // PartiallyExpanded yields true; the branch returns true either way.
        0 -> {
            val sheetState = target as DialogState
            if (sheetState.draggableState.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                (argument as CoroutineScope).launch { settleSheet(sheetState) }
            }
            true
        }
        // Reading value forces the Lazy. Its owner's default factory wins when the owner exposes
        // one; otherwise the fragment's own factory is returned.
        1 -> {
            ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AyatFragment).defaultViewModelProviderFactory
        }
        2 -> {
            ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as QuranFragment).defaultViewModelProviderFactory
        }
        // Removes the listener's callbacks in turn: the accessibility-state one always, the
        // touch-exploration one only when present, and the last one only on API 33 or higher.
        3 -> {
            val listener = target as d0.B_2
            val accessibilityManager = argument as AccessibilityManager
            accessibilityManager.removeAccessibilityStateChangeListener(listener)
            val touchExplorationListener = listener.b
            if (touchExplorationListener != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                val servicesListener = listener.c
                if (servicesListener != null) {
                    d0.y_2.b(accessibilityManager, servicesListener)
                }
            }
            Unit
        }
        // A NaN offset skips storing the offset, zeroing the second value and the null reset, but
        // argument is still passed on in every case.
        4 -> {
            val draggableState = target as d0.q_2
            val anchorOwner = draggableState.n
            val initialTargetOffset = draggableState.d().c(argument)
            if (!initialTargetOffset.isNaN()) {
                val ownerState = anchorOwner.a
                ownerState.j.i(initialTargetOffset)
                ownerState.k.i(0.0f)
                draggableState.h(null)
            }
            draggableState.g(argument)
            Unit
        }
        // Hands each element of the set to the argument, one element per call.
        5 -> {
            (target as ScatterSet<Any?>).forEach { element -> (argument as f0.u_2).z(element) }
            Unit
        }
        6 -> com.facebook.appevents.l_2.m0(target as Context, (argument as Payload).value)
        7 -> jf.j_2(((target as androidx.viewpager.widget.a_2).a as Function1<Re.c_2, ff.b_2>).invoke(argument as Re.c_2))
        // The new object is sized to the array length, receives each entry's name paired with
        // false in array order, and is the result.
        8 -> {
            val enumValues = (target as jf.z_2).a
            val name = argument as String
            jf.y_2(name, enumValues.size).apply {
                enumValues.forEach { j(it.name, false) }
            }

        }
        // Builds names mapped to element indices: the alternative names from one annotation per
        // element, plus lowercased element names when ignoreCase holds. For example, with
        // ignoreCase, element 2 named Foo with names [A] passes a and foo, each with index 2, to
        // the adding helper. An empty result returns emptyMap().
        9 -> {
            val hashMap = LinkedHashMap<String, Int>()
            val decoder = argument as kf.c_2
            val descriptor = target as hf.g_2
            val ignoreCase = decoder.a.m && descriptor.kind == hf.l_2.b
            lf.m.p(descriptor, decoder)
            val elementsCount = descriptor.d()
            for (i in 0..<elementsCount) {
                // singleOrNull gives null when an element carries zero or several such
                // annotations, so none of its alternative names are added.
                val nameAnnotation = descriptor.f(i).filterIsInstance<kf.w_2>().singleOrNull()
                nameAnnotation?.names?.forEach { key ->
                    val name = if (ignoreCase) key.lowercase() else key
                    lf.m.e(hashMap, descriptor, name, i)
                }
                val tmp0 = if (ignoreCase) descriptor.e(i).lowercase() else null
                if (tmp0 != null) {
                    lf.m.e(hashMap, descriptor, tmp0, i)
                }

            }
            if (hashMap.isEmpty()) emptyMap<String, Int>() else hashMap
        }
        10 -> {
            ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ChapterQuizFragment).defaultViewModelProviderFactory
        }
        // Flips the boolean state and marks the argument on every call.
        11 -> {
            (target as f0.W_2<Boolean>).let {
                it.value = !it.value
            }
            (argument as u1.o_2).d = true
            Unit
        }
        12 -> {
            (target as w0.b_2).r.invoke(argument as w0.c_2)
            Unit
        }
        // requireActivity throws if the fragment is not attached to an activity; kind 15 does the
        // same with the design fragment.
        13 -> com.facebook.appevents.l_2.Y(
            (target as CompassFragment).requireActivity(),
            (argument as Lazy<CompassViewModel>).value.state
        )
        // Stores the argument's computed value in the shared reference, so code holding the
        // ObjectRef sees it after invoke.
        14 -> {
            (target as Ref.ObjectRef<x0.m>).element = (argument as x0.t_2).Q0()
            Unit
        }
        15 -> com.facebook.appevents.l_2.Y(
            (target as CompassDesignFragment).requireActivity(),
            (argument as Lazy<CompassViewModel>).value.state
        )
        else -> {
            ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MelriFenFragment).defaultViewModelProviderFactory
        }
    }

}
