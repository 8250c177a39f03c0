// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage is not served by Maven
// Central and its server can't be had). Files are read from a local store: the directory
// "<compass.firebase.dir>/storage" when that system property is set, else the files bundled with the stubs
// (classpath firebase-local/storage/).
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
