/*
 * Feed section wrapping EarnLukaCoinData items; its title stays the adapter's empty default.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedEarnLukaCoin constructor(
        val items: List<EarnLukaCoinData>
) : FeedTemplateDataAdapter()
