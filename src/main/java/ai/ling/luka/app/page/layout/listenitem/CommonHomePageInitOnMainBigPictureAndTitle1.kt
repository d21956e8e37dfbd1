/*
 * Shared single HomeSectionItem callback whose invoke performs no work and returns Unit straight
 * away.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnMainBigPictureAndTitle1 : Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
    }

}
