/*
 * A holder for an assessment report, with an optional share link and empty default profile,
 * ability and weak content.
 */
package ai.ling.luka.app.model.entity.ui

import app.sharemodel.ShareLink

class DalteNixAssessmentReport {
    var shareContent: ShareLink? = null

    var profile: EnglishEnlightenmentReportProfile = EnglishEnlightenmentReportProfile()

    var ability: Ability = Ability()

    var weakContents: List<List<WeakContent>> = listOf()
}
