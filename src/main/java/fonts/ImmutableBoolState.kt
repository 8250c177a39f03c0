package fonts

import androidx.compose.runtime.State

/** A boolean state that never changes. */
class ImmutableBoolState(override val value: Boolean) : State<Boolean>
