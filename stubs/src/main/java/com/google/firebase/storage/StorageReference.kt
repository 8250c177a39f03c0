// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage in these stubs).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.firebase.LocalFiles
import com.google.firebase.firestore.localTask
import java.io.FileNotFoundException

class StorageReference internal constructor(val path: String) {
    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String): StorageReference =
        StorageReference((path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Downloads the whole file now: a finished task with its bytes, or failed when there is no such file. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = localTask {
        val bytes = LocalFiles.read("storage/$path") ?: throw FileNotFoundException("Object does not exist at location: $path")
        if (bytes.size > maxDownloadSizeBytes) throw IllegalStateException("file larger than $maxDownloadSizeBytes bytes")
        bytes
    }
}
