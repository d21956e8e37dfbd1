/*
 * Singleton HomeItemClass callback; invoke returns at once with no effect on the item.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeItemClass

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnItemClass1 : Function1<HomeItemClass, Unit> {

    @Override
    override fun invoke(it: HomeItemClass) {
    }

}
