/*
 * Data for one play-history entry on the homepage: image, title, subtitle, and a private
 * functional-area kind and link.
 */
package app.model.homepage

import ai.ling.luka.app.model.listen.FromPageEnum
import ai.ling.luka.app.model.listen.FunctionalEnum

data class PlayTraceEntity(
    val imgUrl: String = "",
    val title: String = "",
    val subTitle: String ="",
    private val functionalAreaEnum: FunctionalEnum = FunctionalEnum.UNKNOWN,
    private val link: String = ""
) {
    // Not part of equals, hashCode or toString.
    private val badge: String = ""
    private val caption: String = ""
    /**
     * Always APP_HOMEPAGE, because no constructor argument can change it.
     */
    val fromPage: FromPageEnum = FromPageEnum.APP_HOMEPAGE
}
