// Stand-in for Firebase Analytics' KTX extension (com.google.firebase.analytics.ktx): gives the
// one local, log-only FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

/** The app's FirebaseAnalytics, which only logs. */
val Firebase.analytics: FirebaseAnalytics
    get() = instance
