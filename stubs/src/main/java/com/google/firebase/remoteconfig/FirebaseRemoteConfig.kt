// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: values come from a local map that a test or the app's setup may fill; a key that was
// never set reads as "" (as the real client answers for an unknown key).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    /** Sets the value a key reads as (this stand-in's only source of values). */
    fun setValue(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
