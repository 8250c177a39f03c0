// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore in these stubs).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(internal val segments: List<String>) {
    val id: String get() = segments.last()

    val path: String get() = segments.joinToString("/")

    fun collection(collectionPath: String): CollectionReference = CollectionReference(segments + collectionPath)

    fun get(): Task<DocumentSnapshot> = localTask {
        val fields = LocalDocumentStore.documents(segments.dropLast(1)).firstOrNull { it.first == id }?.second
        DocumentSnapshot(id, fields)
    }
}
