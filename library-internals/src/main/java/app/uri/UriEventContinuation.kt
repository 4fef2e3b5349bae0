/*
 * Suspending call that registers uri, together with the input event, as a source through owner's
 * measurementHelper.
 */
package app.uri

import android.net.Uri
import android.view.InputEvent

class UriEventContinuation(private val owner: IntentHandler, private val uri: Uri, private val event: InputEvent) {
    suspend fun register() {
        val m = owner.measurementHelper
        m.registerSource(uri, event)
    }
}
