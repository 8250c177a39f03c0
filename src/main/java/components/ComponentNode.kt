package components

import com.google.firebase.components.Component

/**
 * A component in the dependency graph, with the nodes it depends on and the nodes that depend on
 * it.
 */
class ComponentNode(val component: Component<*>) {
    val dependencies: MutableSet<ComponentNode> = HashSet()
    val dependents: MutableSet<ComponentNode> = HashSet()
}
