/*
 * Single poster share kind that implements AnalysisEvent, with its code in value.
 */
package ai.ling.luka.app.analysis.enum_

import analysis.AnalysisEvent

enum class PosterSharedType(val value: String) : AnalysisEvent {
    POSTER("poster")
}
