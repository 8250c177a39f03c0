package app.effect

/** An effect stage; what it produces goes to [callbacks]. */
class EffectProcessor(@JvmField val callbacks: Callbacks) {
    fun interface Callbacks {
        fun deliver(payload: Any?)
    }
}
