/*
 * Models one section of the listening homepage as a feed item: header text and links, plus
 * separate lists of buttons, play traces, classification tiles and several kinds of stories.
 * Title, container id and container name override members of FeedTemplateDataAdapter, so code that
 * works with the base type can read and reassign them.
 */
package app.model.homepage

import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.FeedTemplateDataAdapter
import ai.ling.luka.app.model.entity.ui.RecentReading
import ai.ling.luka.app.model.entity.ui.Story

data class ListenHomepageEntity(
    private val type: Int = -1,
    private val originType: String = "",
    override var title: String = "",
    val subTitle: String = "",
    val more: String = "",
    val imageUrl: String = "",
    val link: String = "",
    override var containerId: String = "",
    override var containerName: String = "",
    val buttons: MutableList<HomeButton> = mutableListOf(),
    val playTraces: MutableList<PlayTraceEntity> = mutableListOf(),
    val classes: MutableList<ClassificationEntity> = mutableListOf(),
    val banners: MutableList<Story> = mutableListOf(),
    val titleBanners: MutableList<Story> = mutableListOf(),
    val recommendStoryList: MutableList<Story> = mutableListOf(),
    val newStoryList: MutableList<Story> = mutableListOf(),
    val storyList: MutableList<Story> = mutableListOf(),
    val skillCards: MutableList<Story> = mutableListOf()
): FeedTemplateDataAdapter() {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy starts with a
     * fresh empty list and a default profile here.
     */
    var recentReadings = mutableListOf<RecentReading>()

    /**
     * The three section fields are body vals that start as empty strings and are never assigned
     * again in this class.
     */
    val sectionId: String = ""

    val sectionTitle: String = ""

    val sectionSubTitle: String = ""

    var englishReportProfile = EnglishEnlightenmentReportProfile()

    private val children = listOf<ListenHomepageEntity>()
}
