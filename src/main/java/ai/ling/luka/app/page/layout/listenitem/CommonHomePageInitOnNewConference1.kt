/*
 * Shared single-instance HomeSectionItem callback; invoke has an empty body and returns Unit at
 * once.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnNewConference1 : Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
    }

}
