// Stand-in for Firebase Analytics' Kotlin extensions (not served): called members only.
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The analytics instance of the app that FirebaseAnalytics.getInstance last saw (a bare one before that). */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
