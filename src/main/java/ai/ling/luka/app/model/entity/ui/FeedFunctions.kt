/*
 * Feed section wrapping function entries; its title keeps the adapter's empty default.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedFunctions constructor(
        val functions: List<FeedFunction>,
) : FeedTemplateDataAdapter()
