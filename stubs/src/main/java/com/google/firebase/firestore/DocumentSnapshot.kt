// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore in these stubs).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    fun exists(): Boolean = fields != null

    val data: Map<String, Any?>? get() = fields

    fun get(field: String): Any? = fields?.get(field)

    fun getString(field: String): String? = fields?.get(field) as? String

    fun getLong(field: String): Long? = (fields?.get(field) as? Number)?.toLong()

    fun getBoolean(field: String): Boolean? = fields?.get(field) as? Boolean
}
