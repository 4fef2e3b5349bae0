/*
 * Suspending call that registers uri as a trigger through owner's measurementHelper.
 */
package app.uri

import android.net.Uri

class UriContinuation(private val owner: IntentHandler, private val uri: Uri) {
    suspend fun register() {
        val m = owner.measurementHelper
        m.registerTrigger(uri)
    }
}
