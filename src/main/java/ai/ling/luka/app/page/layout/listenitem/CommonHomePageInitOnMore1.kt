/*
 * Singleton HomeSectionItem callback; invoke returns immediately, doing nothing with the item.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnMore1 : Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
    }

}
