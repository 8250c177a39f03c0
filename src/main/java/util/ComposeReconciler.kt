package util

/**
 * String helpers the compiled code calls: concat joins a string and any value, a null one
 * written as "null", as string templates do.
 */
object ComposeReconciler {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
