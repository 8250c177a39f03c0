package state

/** A readable boolean state of the composition. */
typealias MutableBooleanState = androidx.compose.runtime.State<Boolean>
