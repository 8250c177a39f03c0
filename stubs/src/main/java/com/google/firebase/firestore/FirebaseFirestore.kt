// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served by Maven Central and its
// server can't be had). Reads answer from the local document store (see LocalDocumentStore).
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(collectionPath.split('/').filter { it.isNotEmpty() })

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
