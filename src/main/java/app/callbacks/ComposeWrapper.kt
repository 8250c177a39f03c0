/*
 * Packs the arguments for one of three composable screens into a single two-argument function
 * object that can be passed around and rendered later. A secondary constructor picks the screen
 * and stores its arguments in shared untyped fields. invoke reads the composer from its first
 * argument and calls the matching composable with the stored arguments and flags.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.core.ComposeUtils
import app.ramadanwish.RamadanWishPicker
import com.elrino.learning.model.Course
import com.example.compass.models.MelriFen
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import com.facebook.applinks.b_2

/**
 * Each public constructor fixes kind: Course gives 2, RamadanWish 1, MelriFen 0. invoke casts the
 * fields back by kind, so a kind paired with other types fails at runtime.
 */
class ComposeWrapper private constructor(val kind: Int ,
                     val model : Any,
                     val st : ()->Unit,
                     val ext : ()->Unit,
                     val extra : Any,
                     val callback : Function<*>,
                     val changed : Int) : (Any?, Any?)->Unit {

    /**
     * Course screen: invoke later casts both extra and callback to one-argument functions.
     */
    constructor(model: Course,
                st: () -> Unit,
                ext: () -> Unit,
                extra: Function1<*, *>,
                callback: Function1<*, *>,
                changed: Int) : this(2, model, st, ext, extra, callback, changed)

    /**
     * Parameter order differs from the primary constructor, so positional calls must follow this
     * order; invoke later casts callback to take the chosen RamadanWishBackground.
     */
    constructor(model: RamadanWish,
                extra: RamadanWishBackground,
                callback: Function1<*, *>,
                st: () -> Unit,
                ext: () -> Unit,
                changed: Int) : this(1, model, st, ext, extra, callback, changed)

    /**
     * callback is a two-argument function because invoke casts it to a composable lambda for
     * DeenContent.
     */
    constructor(st: () -> Unit,
                model: MelriFen,
                extra: AudioPlayerState,
                ext: () -> Unit,
                callback: Function2<*, *, *>,
                changed: Int) : this(0, model, st, ext, extra, callback, changed)

    /**
     * p2 is never read: the flags come from the stored changed with its lowest bit set, passed
     * through updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?) {

        when(kind){

            0 -> {
                // This is the only branch that asserts the composer non-null, so a null first
                // argument throws NullPointerException here.
                val composer = p1 as Composer?
                val flags = updateChangedFlags(changed or 0b1)
                ComposeUtils.invokeComposable(composer!!, flags) { DeenContent(st ,
                    model as MelriFen, extra as AudioPlayerState, ext , callback as @Composable () -> Unit
                    ) }
            }

            1 -> {
                val composer = p1 as Composer?
                val flags = updateChangedFlags(changed or 0b1)
                RamadanWishPicker( (model as RamadanWish) ,(extra as RamadanWishBackground) ,(callback as (RamadanWishBackground)->Unit) , st , ext ,  composer , flags   )
            }

            else -> {
                val composer = p1 as Composer?
                val flags = updateChangedFlags(changed or 0b1)
                b_2.a(model as Course , st , ext, extra as (Any)->Unit, callback as (Any)->Unit, composer , flags  )

            }
        }
    }
}
