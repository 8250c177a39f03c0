package node

/** A semantics node as autofill knows it: its id, used as the virtual view id. */
class SemanticsNodeRef(val semanticsId: Int)
