package components

/**
 * The key a component is found by while checking for dependency cycles: the interface it
 * provides, and whether it is wanted as a set of all providers.
 */
data class DependencyKey(val target: Any?, val isSet: Boolean)
