/*
 * Shared single instance handling a HomeButtonItem; invoke does nothing and returns Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeButtonItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnButton2_1 : Function1<HomeButtonItem, Unit> {

    @Override
    override fun invoke(it: HomeButtonItem) {
    }

}
