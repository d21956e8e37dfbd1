package tracking

/**
 * Where AnalysisManager hands page views, app launches and events.
 */
interface AnalysisSink {
    fun onPageStart(pageName: String)

    fun onPageEnd(pageName: String, extra: String)

    fun onAppLaunch()

    fun onEvent(eventId: String, params: Map<String, Any?>)
}
