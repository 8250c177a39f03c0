/*
 * Exposes SettingsSerializer as a b_2<*> through a single serializer() accessor.
 */
package app.ads.age

import ff.b_2

object SettingsSerializers {
    fun serializer(): b_2<*> = SettingsSerializer
}
