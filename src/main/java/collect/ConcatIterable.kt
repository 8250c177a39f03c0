package collect

/** Iterates each of the given iterables in turn, without copying them. */
class ConcatIterable(private val iterables: Array<Iterable<*>>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = iterables.asSequence().flatMap { it.asSequence() }.iterator()
}
