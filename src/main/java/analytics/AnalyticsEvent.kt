/*
 * Holds an event id together with its key-value parameters, taken from the vararg pairs.
 */
package analytics

class AnalyticsEvent(
    val eventId: String,
    vararg paramPairs: Pair<String, Any?>
) {

    var params: Array<out Pair<String, Any?>> = paramPairs
}
