package app.actions

/** A payload waiting to be delivered to the callbacks of its processor (an EffectProcessor). */
class PendingAction(@JvmField val processor: Any?, @JvmField val payload: Any?)
