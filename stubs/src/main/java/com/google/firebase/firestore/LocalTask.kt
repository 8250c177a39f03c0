// Part of the Firestore/Storage stand-ins: runs a local read now and hands back a finished Play services Task
// with its result or its failure, so await() returns at once.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

fun <T> localTask(read: () -> T): Task<T> =
    try {
        Tasks.forResult(read())
    } catch (e: Exception) {
        Tasks.forException(e)
    }
