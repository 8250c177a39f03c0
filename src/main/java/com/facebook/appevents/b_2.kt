/*
 * Value key of an application id and an optional token, equal when both fields match.
 * Serialization writes an a_2 holding the same two strings, which reads back as a b_2.
 */
package com.facebook.appevents

import java.io.ObjectStreamException
import java.io.Serializable

class b_2(accessToken: String?, applicationId: String) : Serializable {
  @JvmField val a: String = applicationId
  /**
   * A null or empty token is stored as null, so it equals a null token.
   */
  @JvmField val b: String? = if (accessToken.isNullOrEmpty()) null else accessToken

  @Throws(ObjectStreamException::class) private fun writeReplace(): Any {
    return a_2(b, a)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is b_2) {
      return false
    }
    val accessTokenKey = other
    return (accessTokenKey.b == this.b &&
        accessTokenKey.a == a)
  }

  override fun hashCode(): Int {
    // A null token contributes 0, leaving just a.hashCode().
    return (if (b == null) 0 else b.hashCode()) xor a.hashCode()
  }

  companion object {
    private val serialVersionUID: Long = 1
  }
}
