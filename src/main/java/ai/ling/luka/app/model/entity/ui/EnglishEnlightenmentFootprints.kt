/*
 * Pairs an English report profile with its list of footprint entries.
 */
package ai.ling.luka.app.model.entity.ui

data class EnglishEnlightenmentFootprints(
    val reportProfile: EnglishEnlightenmentReportProfile,
    val footPrints: List<DalteNix>
)
