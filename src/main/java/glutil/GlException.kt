package glutil

/** A failed GL call or an invalid GL state. */
class GlException(message: String) : Exception(message)
