// Part of the stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by Maven
// Central, and its server can't be had). The documents live in one local JSON file, "firestore.json":
// { "<collection>": { "<documentId>": { <fields>, "__collections__": { "<sub collection>": { ... } } } } }.
// Setting: the system property "compass.firebase.dir" names a directory holding firestore.json; without it
// the file bundled with the stubs (classpath firebase-local/firestore.json) is used.
package com.google.firebase.firestore

import com.google.firebase.LocalFiles
import org.json.JSONArray
import org.json.JSONObject

internal object LocalDocumentStore {
    private const val SUB_COLLECTIONS = "__collections__"

    private fun readRoot(): JSONObject =
        LocalFiles.read("firestore.json")?.let { JSONObject(it.toString(Charsets.UTF_8)) } ?: JSONObject()

    /** The documents of the collection at [segments] (collection, doc, collection, ...), in file order. */
    fun documents(segments: List<String>): List<Pair<String, Map<String, Any?>>> {
        var collection: JSONObject? = readRoot().optJSONObject(segments[0])
        var i = 1
        while (collection != null && i + 1 < segments.size) {
            collection = collection.optJSONObject(segments[i])
                ?.optJSONObject(SUB_COLLECTIONS)?.optJSONObject(segments[i + 1])
            i += 2
        }
        if (collection == null) return emptyList()
        return collection.keys().asSequence().map { id ->
            val fields = collection.getJSONObject(id)
            id to toMap(fields)
        }.toList()
    }

    private fun toMap(obj: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in obj.keys()) {
            if (key == SUB_COLLECTIONS) continue
            map[key] = toValue(obj.get(key))
        }
        return map
    }

    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL, null -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        // Firestore hands whole numbers back as Long
        is Int -> value.toLong()
        else -> value
    }
}
