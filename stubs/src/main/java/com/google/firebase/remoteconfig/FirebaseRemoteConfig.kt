// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: values come from the local file remote_config.json ({ "<key>": <value> }, an object value
// read as its JSON text) in "<compass.firebase.dir>" when that system property is set, else the one
// bundled with the stubs (classpath firebase-local/remote_config.json), and from what a test sets
// over them; a key with no value reads as "" (as the real client answers for an unknown key).
package com.google.firebase.remoteconfig

import com.google.firebase.LocalFiles
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    init {
        LocalFiles.read("remote_config.json")?.let { JSONObject(it.toString(Charsets.UTF_8)) }?.let { json -> json.keys().forEach { values[it] = json.get(it).toString() } }
    }

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    /** The keys that have a value and start with [prefix]. */
    fun getKeysByPrefix(prefix: String): Set<String> = synchronized(values) { values.keys.filter { it.startsWith(prefix) }.toSet() }

    /** Sets the value a key reads as, over the file's. */
    fun setValue(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
