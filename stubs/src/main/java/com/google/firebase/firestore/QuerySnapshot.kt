// Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore in these stubs).
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val docs: List<DocumentSnapshot>) {
    val documents: List<DocumentSnapshot> get() = docs

    fun isEmpty(): Boolean = docs.isEmpty()

    fun size(): Int = docs.size
}
