package tracking

import com.example.analytics.AnalyticsService

/**
 * The sink the app sets at start: page views, app launches and events go to the analytics service.
 */
object ServiceAnalysisSink : AnalysisSink {
    override fun onPageStart(pageName: String) = AnalyticsService.track("page_start", mapOf("page" to pageName))

    override fun onPageEnd(pageName: String, extra: String) = AnalyticsService.track("page_end", mapOf("page" to pageName, "extra" to extra))

    override fun onAppLaunch() = AnalyticsService.track("app_launch")

    override fun onEvent(eventId: String, params: Map<String, Any?>) = AnalyticsService.track(eventId, params)
}
