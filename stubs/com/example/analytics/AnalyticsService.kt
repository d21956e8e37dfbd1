// Stand-in for the outside analytics service that the app's analysis sink reports to (its SDK and collecting
// host are not here): it keeps what it is handed in this process, oldest first, and sends nothing.
package com.example.analytics

import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsService {

    /** The events handed over: each one's name and properties. */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    fun track(name: String, properties: Map<String, Any?> = emptyMap()) {
        events.add(name to properties)
    }
}
