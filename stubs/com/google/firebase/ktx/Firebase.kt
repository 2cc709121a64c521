// Stand-in for Firebase's KTX entry point (com.google.firebase.ktx.Firebase): the receiver of the
// extension properties such as Firebase.analytics; it holds nothing.
package com.google.firebase.ktx

/** The receiver of Firebase's Kotlin extension properties. */
object Firebase
