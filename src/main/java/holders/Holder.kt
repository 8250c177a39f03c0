package holders

/** Holds the object ([base]) a posted action works on. */
class Holder(@JvmField val base: Any?)
