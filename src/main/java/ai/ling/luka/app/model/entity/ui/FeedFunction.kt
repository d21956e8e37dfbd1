/*
 * One function entry in a feed section: icon, name, route, FunctionalEnum kind and owning section.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.model.listen.FunctionalEnum

data class FeedFunction constructor(
        val icon: String,
        val name: String,
        var subTitle: String,
        val routeUrl: String,
        val functionalAreaEnum: FunctionalEnum,
        val container: FeedTemplateData
)
