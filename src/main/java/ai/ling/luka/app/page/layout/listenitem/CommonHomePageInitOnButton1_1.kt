/*
 * Singleton HomeButtonItem callback; invoke returns at once without touching its argument.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.HomeButtonItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnButton1_1 : Function1<HomeButtonItem, Unit> {

    @Override
    override fun invoke(it: HomeButtonItem) {
    }

}
