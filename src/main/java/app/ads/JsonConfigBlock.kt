/*
 * Sets JSON parsing to lenient, writes defaults and explicit nulls, and rejects unknown keys.
 */
package app.ads

import json.JsonSettings

object JsonConfigBlock : (JsonSettings) -> Unit {
  override fun invoke(j: JsonSettings) {
    j.apply {
      isLenient = true
      encodeDefaults = true
      ignoreUnknownKeys = false
      explicitNulls = true
    }
  }
}
