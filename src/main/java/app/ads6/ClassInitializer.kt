package app.ads6

import kotlin.jvm.internal.ClassReference

/**
 * Holds the model class of a view model initializer. The initializer itself is the shared
 * [J3.DefaultViewModelInitializer] instance, which is loaded on construction.
 *
 * @param clazz The model class.
 */
class ClassInitializer(@JvmField val clazz: ClassReference) {

  init {
    // Reading the instance forces its class to load when this is constructed.
    J3.DefaultViewModelInitializer.INSTANCE
  }
}
