// Stand-in for Firebase core's Kotlin entry object (com.google.firebase.Firebase) (not served): called members only.
package com.google.firebase

/** The receiver of the Kotlin extension properties (e.g. Firebase.analytics). */
object Firebase
