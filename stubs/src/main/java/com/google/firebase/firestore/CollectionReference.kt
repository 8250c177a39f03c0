// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore in these stubs).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class CollectionReference internal constructor(internal val segments: List<String>) {
    val id: String get() = segments.last()

    val path: String get() = segments.joinToString("/")

    fun document(documentPath: String): DocumentReference = DocumentReference(segments + documentPath)

    /** Reads the collection now: a finished task with every document, in stored order. */
    fun get(): Task<QuerySnapshot> = localTask {
        QuerySnapshot(LocalDocumentStore.documents(segments).map { (id, fields) -> DocumentSnapshot(id, fields) })
    }
}
