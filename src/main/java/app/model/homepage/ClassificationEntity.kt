/*
 * Immutable data for one homepage classification tile: image URL, title, subtitle and link, with
 * non-empty default image URL and text.
 */
package app.model.homepage

import ai.ling.luka.app.model.listen.FromPageEnum

data class ClassificationEntity(
    val imgUrl: String = "https://s3-imgs.niusnews.com/308660_1.jpg",
    val title: String = "唯美而完整的一个女人的一生记录，颇有人淡如菊的味道",
    private val subTitle: String = "唯美而完整的一个女人的一生记录，颇有人淡如菊的味道",
    private val link: String = ""
) {
    // Not part of equals, hashCode or toString.
    private val badge: String = ""
    private val caption: String = ""
    /**
     * Fixed to APP_HOMEPAGE for every instance, because no constructor parameter sets it.
     */
    val fromPage: FromPageEnum = FromPageEnum.APP_HOMEPAGE
}
