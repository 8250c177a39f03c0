/*
 * Serializable holder of two JSON strings and two flags. Reading it back constructs an e_2 from
 * them, and that construction can throw JSONException.
 */
package com.facebook.appevents

import java.io.ObjectStreamException
import java.io.Serializable
import org.json.JSONException

class d_2(
  jsonString: String,
  operationalJsonString: String,
  areNotificationsEnabled: Boolean,
  isBackgroundRestrictedForAccessToken: Boolean
) : Serializable {
  @JvmField val a: String = jsonString
  @JvmField val b: String = operationalJsonString
  @JvmField val c: Boolean = areNotificationsEnabled
  @JvmField val d: Boolean = isBackgroundRestrictedForAccessToken

  // Serialized form of e_2; rebuilds the e_2 when read.
  @Throws(JSONException::class, ObjectStreamException::class)
  private fun readResolve(): Any {
    return e_2(
        a,
        b,
        c,
        d)
  }

  companion object {
    /**
     * Changing this value makes previously written streams fail to deserialize.
     */
    private const val serialVersionUID = 20160803001L
  }
}
