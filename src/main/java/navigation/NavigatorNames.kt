package navigation

/**
 * Navigator names already read from their @Navigator.Name annotation, by navigator class.
 */
object NavigatorNames {
    @JvmField
    val annotationNames: MutableMap<Class<*>, String?> = HashMap()
}
