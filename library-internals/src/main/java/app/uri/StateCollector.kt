/*
 * Suspends to fetch and return the status of owner's measurementHelper.
 */
package app.uri

class StateCollector(private val owner: IntentHandler) {
    suspend fun collect(): Any? {
        val x = owner.measurementHelper
        val y = x.status()
        return y
    }
}
