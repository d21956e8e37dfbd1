/*
 * Single shared HomeButtonItem callback whose invoke returns straight away with no effect.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeButtonItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnButton3_1 : Function1<HomeButtonItem, Unit> {

    @Override
    override fun invoke(it: HomeButtonItem) {
    }

}
