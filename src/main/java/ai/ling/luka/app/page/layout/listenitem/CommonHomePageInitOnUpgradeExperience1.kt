/*
 * Shared single-instance HomeSectionItem callback whose invoke has an empty body and returns Unit
 * at once.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnUpgradeExperience1 : Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
    }

}
