package com.facebook.appevents

import java.io.ObjectStreamException
import java.io.Serializable

/**
 * The token comes first and the app id second, the reverse of b_2's constructor.
 */
class a_2(token: String?, appId: String) : Serializable {
  @JvmField val a: String? = token
  @JvmField val b: String = appId

  // Serialized form of b_2; turns back into a b_2 when read.
  @Throws(ObjectStreamException::class)
  private fun readResolve(): Any {
    return b_2(a, b)
  }

  companion object {
    private const val serialVersionUID = -2488473066578201069L
  }
}
