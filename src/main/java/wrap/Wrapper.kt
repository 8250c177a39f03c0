package wrap

/** Wraps the object ([target]) a posted action works on. */
class Wrapper(@JvmField val target: Any?)
