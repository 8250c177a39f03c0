package state

import androidx.compose.runtime.MutableState

/** Holds a Boolean Compose state that callbacks switch on and off. */
class BooleanStateHolder(@JvmField val state: MutableState<Boolean>)
