// Stand-in for the Firebase core Flutter plugin (io.flutter.plugins.firebase.core).
package io.flutter.plugins.firebase.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FlutterFirebasePlugin {
    /** Runs the plugins' host calls on background threads. */
    @JvmField
    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
}
