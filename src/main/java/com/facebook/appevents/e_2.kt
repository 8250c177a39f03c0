package com.facebook.appevents

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * One logged app event, held as its JSON and operational JSON; d_2 is its serialized form.
 * Both strings must parse as JSON objects, or the constructor throws JSONException.
 */
class e_2 @Throws(JSONException::class) constructor(
  @JvmField val jsonString: String,
  @JvmField val operationalJsonString: String,
  @JvmField val areNotificationsEnabled: Boolean,
  @JvmField val isBackgroundRestrictedForAccessToken: Boolean
) : Serializable {
  init {
    JSONObject(jsonString)
    JSONObject(operationalJsonString)
  }

  companion object {
    private const val serialVersionUID = 1L
  }
}
