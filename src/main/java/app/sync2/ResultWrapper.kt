package app.sync2

/** A result handed on unchanged: [value] is what the consumer receives. */
class ResultWrapper(@JvmField val value: Any?)
