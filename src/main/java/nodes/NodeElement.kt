package nodes

/**
 * An element type that SwitchFunction1 (branch 21) receives and casts to; nothing in the code
 * reads a member of it.
 */
interface NodeElement
